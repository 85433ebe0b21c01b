/*
 * Adds nickname and birthday to the inherited user fields; birthday is a plain string and is not
 * parsed here.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Profile edit request.
 */
public class EditPersonParams extends GetUserinfoParams {

    public String nickname;
    public String birthday;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
