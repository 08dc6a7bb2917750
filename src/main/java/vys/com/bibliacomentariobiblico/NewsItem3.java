/*
 * Holds six strings for one verse entry, filled through setters and read through getters. The
 * headline accessors use the field verso, which is separate from versiculo.
 */
package vys.com.bibliacomentariobiblico;

public class NewsItem3 {

    private String versiculo;
    private String capitulo;
    private String id;
    private String cual;
    private String libro_abrev;
    private String verso;

    public String getHeadline() {
        return verso;
    }

    /**
     * setHeadline and setVersiculo write different fields, so a value set through one is not
     * returned by the getter of the other.
     */
    public void setHeadline(String verso) {
        this.verso = verso;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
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

    public void setVersiculo(String versiculo) {
        this.versiculo = versiculo;
    }

    public String getcual() {
        return cual;
    }

    public void setcual(String cual) {this.cual = cual;}

    public String getlibro_abrev() {
        return libro_abrev;
    }

    public void setlibro_abrev(String libro_abrev) { this.libro_abrev = libro_abrev;
    }


    @Override
    public String toString() {
        // Joins capitulo, versiculo, cual and libro_abrev with no separators, after labels that do
        // not match their fields.
        return "[ headline=" + verso + ",  ID=" + id + ", COLOR=" + capitulo + versiculo + cual + libro_abrev;
    }
}
