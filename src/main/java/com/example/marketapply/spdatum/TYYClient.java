/*
 * Uploads local files to an S3-compatible object store through the AWS SDK and returns the public
 * URL each stored object gets. A constructor fixes a bucket path and a URL prefix from a folder
 * name, and the marketapply.oos system property can override the base host. The TianYi methods
 * build a unique key from the current time plus an AESUtil suffix. They start a background thread
 * that sends a PutObjectRequest and return the URL at once without waiting for it. fileUpload
 * instead reads the file into memory and uploads it on the calling thread through uploadObj to
 * TyyConstants.bucket.
 */
package com.example.marketapply.spdatum;

import android.app.Activity;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.PropertiesCredentials;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.blankj.utilcode.util.TimeUtils;
import com.example.marketapply.utils.security.AESUtil;
import com.example.marketapply.utils.CreateClient;
import com.example.marketapply.utils.commonutils.ToastUitl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 天翼云工具类
 */

public class TYYClient {
    /**
     * Folder names for TYYClient(String); each one becomes both the sub-path after "hyimg/" and a
     * path segment of the returned URLs.
     */
    public static final String User = "User";

    public static final String Business = "Business";

    public static final String Scale = "Scale";

    /**
     * The bucket and folder joined by a slash, for example "hyimg/Business". It is passed as the
     * bucket argument of every PutObjectRequest, so the folder goes in with the bucket string
     * rather than the key.
     */
    private String bucketName;
    /**
     * Prefix of every URL the TianYi methods return; it ends in a slash so a key can be appended
     * directly.
     */
    private String baseUrl;
    public TYYClient() {
        this.bucketName = "hyimg" + "/" + Business;
        this.baseUrl = (System.getProperty("marketapply.oos") == null ? "http://hyimg.oos-cn.ctyunapi.cn/" : System.getProperty("marketapply.oos") + "hyimg/") + Business + "/";
    }
    /**
     * Same as the no-arg constructor with the folder taken from type: new TYYClient(Scale) gives
     * bucket "hyimg/Scale" and a URL prefix ending in "Scale/".
     */
    public TYYClient(String type) {
        this.bucketName = "hyimg" + "/" + type;
        this.baseUrl = (System.getProperty("marketapply.oos") == null ? "http://hyimg.oos-cn.ctyunapi.cn/" : System.getProperty("marketapply.oos") + "hyimg/") + type + "/";
    }

    /**
     * Builds a client whose credentials are read from the app's AwsCredentials.properties asset.
     * It uses 30-second connect and socket timeouts over plain HTTP and points at
     * TyyConstants.OOS_DOMAIN; fileUpload calls it once per upload.
     */
    public static AmazonS3 getAmazonS3Client(Activity activity) {
        AmazonS3 client=null;
        ClientConfiguration clientConf = new ClientConfiguration();

        clientConf.setConnectionTimeout(30*1000);
        clientConf.setSocketTimeout(30*1000);
        clientConf.setProtocol(Protocol.HTTP);

        //Bucket 虚拟机主机样式
        S3ClientOptions clientOptions = new S3ClientOptions();

        try {
            Properties properties = new Properties();
            InputStream ins = activity.getApplicationContext().getAssets().open("AwsCredentials.properties");
            client = new AmazonS3Client(new PropertiesCredentials(ins), clientConf);
        } catch (IOException e) {
            e.printStackTrace();
        }


        /** 更换终端节点至公网 */
        client.setEndpoint(TyyConstants.OOS_DOMAIN);
        client.setS3ClientOptions(clientOptions);


        return client;
    }

    /**
     * Creates a new client on every call, with fixed credentials from an anonymous AWSCredentials
     * and the endpoint from marketapply.oos or its default. Path-style access puts the bucket name
     * in the URL path instead of the host name. Only the listener-free TianYi uses it.
     */
    public static AmazonS3 getClient(){
        AWSCredentials  awsCreds                = new AWSCredentials() {
            @Override
            public String getAWSAccessKeyId() {
                return  "YOUR_ACCESS_KEY_ID";
            }

            @Override
            public String getAWSSecretKey() {
                return   "YOUR_SECRET_KEY";
            }
        };

        AmazonS3                      client                   = new AmazonS3Client( awsCreds);
        client.setEndpoint(System.getProperty("marketapply.oos", "http://oos-cn.ctyunapi.cn/"));
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());

        return client;
    }

    /**
     * Reads the whole file into memory, stores it under fileName in TyyConstants.bucket and
     * returns TyyConstants.accessUrl + fileName. Network I/O runs on the calling thread. Any
     * exception is logged and "" is returned, so an empty result means the upload did not
     * complete.
     */
    public String fileUpload(Activity activity,String filePath,String fileName) {
        String url = "";
        try {
            Log.e("fileUpload","fileUrl-->" + "");

            File file = new File(filePath);
            Log.e("fileUpload","file-->" + file);

            AmazonS3 client = getAmazonS3Client(activity);

            byte[] b = getFile2Bytes(file);
            Log.e("fileUpload","b-->" + b.toString());

            uploadObj(client, fileName,b);

            Log.e("fileUpload=====","client-->" + client.getRegionName());

            // Built only after uploadObj returns without throwing; if anything earlier fails, url
            // keeps "".
            url = TyyConstants.accessUrl + fileName;

        } catch (Exception e) {
            Log.e("fileUpload","Exception "+e.getMessage());
        }
        return url;
    }
    /**
     * Returns before the upload finishes, so the URL may name an object that does not exist yet; a
     * failure shows up only as a toast. The key is "hunStorePic" + millis + suffix + ".jpg":
     * millis 1234 and suffix S give "hunStorePic1234S.jpg" under baseUrl.
     */
    public String  TianYi(final File file, final ProgressListener progressListener){
//        地址：防止图片重复，清空缓存
         final long nowMills = TimeUtils.getNowMills();
         final String suffix=AESUtil.get10NumUsual();
         new Thread(new Runnable() {
            @Override
            public void run() {
                try {
            PutObjectRequest request =
                    new PutObjectRequest(bucketName, "hunStorePic"+nowMills+suffix+".jpg",file);

            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setCacheControl("no-cache");//不进行缓存，防止覆盖
            // The length is read when the thread runs, so the file must still be unchanged at that
            // point.
            metadata.setContentLength(file.length());
            metadata.setContentType("text/plain");
            request.setMetadata(metadata);
            // The listener receives the SDK's progress events for this request on the upload
            // thread, not on the caller's thread.
            request.setGeneralProgressListener(progressListener);
            // Sends through CreateClient's client, so the endpoint and credentials come from there
            // rather than from getClient or getAmazonS3Client.
            CreateClient.getClient().putObject(request);
                } catch (Exception e) {
                    ToastUitl.showInfo("图片上传失败");
                }
            }
        }).start();    //开启线程
        return baseUrl+"hunStorePic"+nowMills+suffix+".jpg";
//        把前缀baseURL+后缀
//        有进度的单文件发送
    }

    /**
     * Same flow as the listener version, but without progress reporting, and it sends through a
     * fresh TYYClient.getClient() instance.
     */
    public String  TianYi(final File file){
        final long nowMills = TimeUtils.getNowMills();
        final String  suffix=AESUtil.get10NumUsual();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PutObjectRequest request =
                            new PutObjectRequest(bucketName,"hunStorePic"+nowMills+suffix+".jpg", file);

                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setCacheControl("no-cache");//不进行缓存，防止覆盖
                    metadata.setContentLength(file.length());
                    metadata.setContentType("text/plain");
                    request.setMetadata(metadata);
                    TYYClient.getClient().putObject(request);

                } catch (Exception e) {
                    ToastUitl.showInfo("图片上传失败");
                }
            }
        }).start();    //开启线程
        return baseUrl+"hunStorePic"+nowMills+suffix+".jpg";
    }


    /**
     * Same as the image TianYi with a progress listener, except the key and the returned URL end
     * in ".mp4".
     */
    public String  TianYiVideo(final File file, final ProgressListener progressListener){
//        长传视频
        final long nowMills = TimeUtils.getNowMills();
        final String suffix=AESUtil.get10NumUsual();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PutObjectRequest request =
                            new PutObjectRequest(bucketName, "hunStorePic"+nowMills+suffix+".mp4",file);

                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setCacheControl("no-cache");//不进行缓存，防止覆盖
                    metadata.setContentLength(file.length());
                    metadata.setContentType("text/plain");
                    request.setMetadata(metadata);
                    request.setGeneralProgressListener(progressListener);
                    CreateClient.getClient().putObject(request);
                } catch (Exception e) {
                    ToastUitl.showInfo("图片上传失败");
                }
            }
        }).start();    //开启线程
        return baseUrl+"hunStorePic"+nowMills+suffix+".mp4";
//        把前缀baseURL+后缀
//        有进度的单文件发送
    }


    /**
     * Uploads like TianYi without a listener through CreateClient, then deletes the local file.
     */
    public String  TianYiDoneDel(final File file){
//        地址：防止图片重复，清空缓存
        final long nowMills = TimeUtils.getNowMills();
        final String  suffix=AESUtil.get10NumUsual();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PutObjectRequest request =
                            new PutObjectRequest(bucketName, "hunStorePic"+nowMills+suffix+".jpg", file);

                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setCacheControl("no-cache");//不进行缓存，防止覆盖
                    metadata.setContentLength(file.length());
                    metadata.setContentType("text/plain");
                    request.setMetadata(metadata);
                    CreateClient.getClient().putObject(request);
                    // Reached only when putObject returns normally; if it throws, the catch runs
                    // and the file stays on disk.
                    file.delete();
                } catch (Exception e) {
                    ToastUitl.showInfo("图片上传失败");
                }
            }
        }).start();    //开启线程
        return baseUrl+"hunStorePic"+nowMills+suffix+".jpg";
//        把前缀baseURL+后缀
    }

    /**
     * 文件转二进制
     * @param file
     * @return
     */
    public byte[] getFile2Bytes(File file) {
        // Copies the file in 1024-byte chunks: for a 2500-byte file, read returns 1024, 1024 and
        // 452, then -1, giving a 2500-byte array. On IOException it prints the trace and returns
        // null.
        int byte_size = 1024;
        byte[] b      = new byte[byte_size];
        try {
            FileInputStream      fileInputStream      = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(byte_size);
            int                   length                = 0;

            while ((length = fileInputStream.read(b)) != -1) {
                byteArrayOutputStream.write(b, 0, length);
            }
            fileInputStream.close();
            byteArrayOutputStream.close();

            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 上传字节数组
     * @param objectName 对象名称
     * @param buff 字节数组
     * @return 对象名称（路径）
     */
    private String uploadObj(AmazonS3 client,String objectName, byte[] buff) {

        // Sends buff to the fixed TyyConstants.bucket rather than this instance's bucketName.
        // oMeta is left empty, so no content length or type is set on it. The object name is
        // returned unchanged, and fileUpload does not use it.
        ByteArrayInputStream input =new ByteArrayInputStream(buff);

        ObjectMetadata oMeta = new ObjectMetadata();

        client.putObject(TyyConstants.bucket, objectName, input, oMeta);

        return objectName;
    }
}
