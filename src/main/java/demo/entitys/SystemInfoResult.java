/*
 * Adds device and app details to the code and msg inherited from BaseBean. Those details are phone
 * ids, system version and model, invite code, channel, status_height, app version, app id and key.
 * Fields and accessors keep snake_case names, so under fastjson bean naming a pair such as
 * getPhone_id and setPhone_id maps directly to the key phone_id.
 */
package demo.entitys;

public class SystemInfoResult extends BaseBean {
    private String phone_id;
    private String oaid;
    private String imei;
    private String ua;
    private String system_version;
    private String phone_model;
    private String invite_code;
    private String channel;
    /**
     * The only int field, so a missing key leaves it at Java's default of 0 while the strings stay
     * null.
     */
    private int status_height;
    private String app_version;
    private String app_version_name;
    private String app_id;
    private String app_key;

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getSystem_version() {
        return system_version;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Example of the naming rule: getStatus_height and setStatus_height both resolve to the key
     * status_height.
     */
    public int getStatus_height() {
        return status_height;
    }

    public void setStatus_height(int status_height) {
        this.status_height = status_height;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getApp_version_name() {
        return app_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }
}
