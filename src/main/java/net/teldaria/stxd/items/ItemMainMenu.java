package net.teldaria.stxd.items;

/**
 * One main-menu entry: its number, its title and its image.
 */
public class ItemMainMenu {
    private final int id;
    private final String title;
    private final int image;

    public ItemMainMenu(int id, String title, int image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }
}
