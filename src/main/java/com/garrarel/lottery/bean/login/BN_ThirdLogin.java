/*
 * Third-party user profile holding idstr, screen_name and profile_image_url. The fields and their
 * getters and setters keep these snake_case names, so renaming a field also renames its accessors.
 */
package com.garrarel.lottery.bean.login;

/**
 * 第三方(微博)用户资料
 */
public class BN_ThirdLogin {

    /**
     * A String, so the id is kept as text rather than as a number.
     */
    private String idstr;
    private String screen_name;
    private String profile_image_url;

    public String getIdstr() {
        return idstr;
    }

    public void setIdstr(String idstr) {
        this.idstr = idstr;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }
}
