/*
 * Wraps either a SortModel or a plain title. Each constructor sets one of the two and leaves the
 * other null, so a caller can tell the two kinds of entry apart by which getter returns a value.
 */
package com.fenbetor.gad.jlrsapp.model;

public class CollectionModel {
    private SortModel sortModel;
    private String collectTitle;

    public CollectionModel(String collectTitle) {
        this.collectTitle = collectTitle;
    }

    public CollectionModel(SortModel sortModel) {
        this.sortModel = sortModel;
    }

    public SortModel getSortModel() {
        return sortModel;
    }

    public void setSortModel(SortModel sortModel) {
        this.sortModel = sortModel;
    }

    public String getCollectTitle() {
        return collectTitle;
    }

    public void setCollectTitle(String collectTitle) {
        this.collectTitle = collectTitle;
    }
}
