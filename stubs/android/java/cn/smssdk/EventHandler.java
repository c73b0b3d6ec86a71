// Stand-in for the SMS SDK's cn.smssdk.EventHandler (library not served): the app only names it as
// the type of an unused field (LoginActivity.eh), so it is a plain class.
package cn.smssdk;

public class EventHandler {
}
