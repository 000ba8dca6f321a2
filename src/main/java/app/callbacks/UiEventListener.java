package app.callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.melriro.core.qr.QrResult;

import app.json.model.JsonPayload;

/**
 * UI事件监听器接口
 * <p>处理UI层的各种事件回调</p>
 */
public interface UiEventListener {
    /**
     * 返回键点击回调
     */
    void onBackPressed();

    /**
     * 完成按钮点击回调
     */
    void onComplete();

    /**
     * 取消按钮点击回调
     */
    void onCancel();

    /**
     * 处理响应数据
     *
     * @param data JSON负载数据
     */
    void handleResponse(JsonPayload data);

    /**
     * 显示提示消息
     *
     * @param message 消息内容
     */
    void showMessage(String message);

    /**
     * 界面恢复回调
     */
    void onResume();

    /**
     * 保存状态回调
     *
     * @param outState 保存状态Bundle
     */
    void onSaveState(Bundle outState);

    /**
     * 打开URL回调
     *
     * @param data URL地址
     */
    void openUrl(String data);

    /**
     * 启动URI Scheme回调
     *
     * @param stringExtra URI Scheme字符串
     */
    void launchScheme(String stringExtra);

    /**
     * 二维码扫描结果回调
     *
     * @param isValid 是否有效
     * @param result  扫描结果
     */
    void onQrResult(boolean isValid, QrResult result);

    /**
     * 启动Activity回调
     *
     * @param intent   Intent
     * @param options  启动选项
     */
    void startActivityWith(Intent intent, Bundle options);

    /**
     * 记录事件日志
     *
     * @param file     文件名
     * @param qrScreen 页面名称
     * @param uniqueName 唯一标识名称
     */
    void logEvent(String file, String qrScreen, String uniqueName);

    /**
     * 关闭界面
     */
    void dismiss();

    /**
     * 追踪分析数据
     *
     * @param eventName  事件名称
     * @param uniqueName 用户唯一标识
     * @param normalText 正常文本
     */
    void trackAnalytics(String eventName, String uniqueName, String normalText);
}
