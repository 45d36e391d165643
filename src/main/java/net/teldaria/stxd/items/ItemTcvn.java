package net.teldaria.stxd.items;

/**
 * One standard of the web API's standards lists, read by Gson; link is the PDF, empty when there is none.
 */
public class ItemTcvn {
    private String title;
    private String description;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
