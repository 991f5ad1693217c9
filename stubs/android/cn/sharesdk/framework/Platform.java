// Stand-in for ShareSDK's share target. The system share sheet does not say which app was
// chosen, so callbacks get null for it.
package cn.sharesdk.framework;

public class Platform {
}
