package vys.com.bibliacomentariobiblico;

/**
 * Verse or commentary row: headline, book, chapter, verse and the favourite star ("1" or "0").
 */
public class NewsItem2 {

    private String headline;
    private String libro;
    private String capitulo;
    private String versiculo;
    private String star;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getLibro() {
        return libro;
    }

    public void setlibro(String libro) {
        this.libro = libro;
    }

    public String getcapitulo() {
        return capitulo;
    }

    public void setcapitulo(String capitulo) {
        this.capitulo = capitulo;
    }

    public String getversiculo() {
        return versiculo;
    }

    public void setversiculo(String versiculo) {
        this.versiculo = versiculo;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    /**
     * concomentario shows a list of these as its commentary, so an item prints as its headline.
     */
    @Override
    public String toString() {
        return headline;
    }
}
