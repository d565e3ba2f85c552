/*
 * Builds a new S3-protocol client for picture uploads on each call, with keys from TyyConstants
 * and an endpoint that the system property marketapply.oos can override.
 */
package com.example.marketapply.utils;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.example.marketapply.spdatum.TyyConstants;

/**
 * 天翼云 OOS 客户端（图片上传用）
 * 终端节点：系统属性 marketapply.oos（本机的对象存储），未设置时用天翼云公网节点
 */
public class CreateClient {

    public static AmazonS3 getClient() {
        AWSCredentials awsCreds = new AWSCredentials() {
            @Override
            public String getAWSAccessKeyId() {
                return TyyConstants.ACCESS_KEY;
            }

            @Override
            public String getAWSSecretKey() {
                return TyyConstants.SECRET_KEY;
            }
        };

        AmazonS3 client = new AmazonS3Client(awsCreds);
        client.setEndpoint(System.getProperty("marketapply.oos", "http://oos-cn.ctyunapi.cn/"));
        // Path-style access puts the bucket name in the URL path instead of the host name, so the
        // endpoint host is used as it is.
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        return client;
    }
}
