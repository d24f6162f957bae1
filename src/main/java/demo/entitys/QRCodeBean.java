/*
 * Invite data for MainActivity.share: url becomes the QR image and invite_code goes into the share
 * text.
 */
package demo.entitys;

public class QRCodeBean {
    private String invite_code;
    private String url;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
