package vys.com.bibliacomentariobiblico;

/**
 * List row of the book, chapter, verse and hymn lists: headline, name, id and color.
 */
public class NewsItem {

    private String headline;
    private String Name;
    private String id;
    private String color;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getcolor() {
        return color;
    }

    public void setcolor(String color) {
        this.color = color;
    }
}
