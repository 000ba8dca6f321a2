package app.callbacks;

import android.net.Uri;

/**
 * WebView载体回调接口
 */
public interface WebViewCallbacks {
    /**
     * WebView加载完成回调
     */
    void onFinished();

    /**
     * JS消息回调
     *
     * @param body JS消息内容
     */
    void onMessage(String body);

    /**
     * 支付结果回调
     *
     * @param type      支付类型
     * @param status    支付状态
     * @param url       支付URL
     * @param upiIntent UPI Intent参数
     * @param message   结果消息
     */
    void onPaymentResult(String type, String status, String url, String upiIntent, String message);

    /**
     * 重定向回调
     *
     * @param body 重定向URL
     */
    void onRedirect(String body);

    /**
     * 设置启用状态
     *
     * @param type  类型标识
     * @param state 启用状态
     */
    void setEnabledState(String type, boolean state);

    /**
     * 错误回调
     *
     * @param body 错误信息
     */
    void onError(String body);

    /**
     * 可见性变化回调
     *
     * @param visible 是否可见
     */
    void onVisibilityChanged(boolean visible);

    /**
     * 打开链接回调
     *
     * @param uri 链接URI
     */
    void onOpenLink(Uri uri);
}
