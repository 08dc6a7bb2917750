/*
 * Holds the strings for one favorites entry. Callers fill it through setters and read it back
 * through the matching getters. Only headline, Name, id, capi, texto and versi have accessors.
 */
package vys.com.bibliacomentariobiblico;

public class NewsItem_favoritos {

    private String headline;
    private String Name;
    private String id;
    private String capi;
    private String texto;
    private String color;
    private String abrev;
    private String versi;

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

    public String getcapi() {
        return capi;
    }

    public void setcapi(String capi) {
        this.capi = capi;
    }

    public String gettexto() {
        return texto;
    }

    public void settexto(String texto) {
        this.texto = texto;
    }
    public String getVersi() {
        return versi;
    }

    public void setVersi(String versi) {
        this.versi = versi;
    }

    /**
     * Uses labels that do not match their fields: texto is printed as "reporter Name" and versi as
     * "ID". It then appends capi, id and Name with no separators.
     */
    @Override
    public String toString() {
        return "[ headline=" + headline + ", reporter Name=" + texto + ", ID=" + versi + ", COLOR=" + capi + id + Name;
    }
}
