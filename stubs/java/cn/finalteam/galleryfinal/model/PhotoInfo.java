// Stand-in for the GalleryFinal library (cn.finalteam:galleryfinal, not served by Maven): one
// picked or taken photo, as a file path.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {

    private String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
