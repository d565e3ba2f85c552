package com.example.marketapply.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送厂商通道使用的服务
 */
public class PushService extends JCommonService {}
