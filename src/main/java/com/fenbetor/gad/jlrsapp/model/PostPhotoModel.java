/*
 * Records one photo's file path and two flags: whether it has been posted, and whether it also
 * needs posting to YH. The no-argument constructor leaves the path null and both flags false. The
 * setters drop the "is" prefix, following the bean naming used for boolean properties.
 */
package com.fenbetor.gad.jlrsapp.model;

public class PostPhotoModel {
    private String photoPath;
    private boolean isPosted;
    private boolean isNeedPostPhotoToYH;

    public PostPhotoModel() {
    }

    public PostPhotoModel(String filePath, boolean isPosted, boolean isNeedPostPhotoToYH) {
        this.photoPath = filePath;
        this.isPosted = isPosted;
        this.isNeedPostPhotoToYH = isNeedPostPhotoToYH;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public boolean isPosted() {
        return isPosted;
    }

    public void setPosted(boolean posted) {
        isPosted = posted;
    }

    public boolean isNeedPostPhotoToYH() {
        return isNeedPostPhotoToYH;
    }

    public void setNeedPostPhotoToYH(boolean needPostPhotoToYH) {
        isNeedPostPhotoToYH = needPostPhotoToYH;
    }
}
