/*
 * One shared mutable flag, false at start, telling whether a full-screen ad is on screen.
 */
package photo.editor.photoeditor.filtermaster;

/**
 * Holds whether a full-screen ad is on screen; the activities set it around their ads.
 */
public class AppOpenManager {
    public boolean isAdShow = false;
}
