/*
 * Plain holder for one row: title, link to open, image address.
 */
package app.overlay;

public class ItemData {
    public String title, link, imageUrl;
}
