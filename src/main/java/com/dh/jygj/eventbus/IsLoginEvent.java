/*
 * Holds a single int login flag, set through the constructor and readable or replaceable through
 * its getter and setter.
 */
package com.dh.jygj.eventbus;

public class IsLoginEvent {
    private int isLogin;

    public IsLoginEvent(int isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public String toString() {
        return "IsLoginEvent{" +
                "isLogin=" + isLogin +
                '}';
    }

    public int getIsLogin() {

        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }
}
