// Stand-in for the GalleryFinal library (not served by Maven): the FileProvider through which the
// system camera writes the photo into the app's cache (paths: res/xml/galleryfinal_file_paths.xml).
package cn.finalteam.galleryfinal;

import androidx.core.content.FileProvider;

public class GalleryFileProvider extends FileProvider {
}
