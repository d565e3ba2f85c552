/*
 * Uploads files to an S3-compatible object store through the AWS SDK. An instance fixes a bucket
 * path and a public base URL from a folder name. The TianYi, TianYiVideo and TianYiDoneDel methods
 * build an object key from the current time (plus ten random digits in most of them), start a
 * background thread that puts the file, and return the expected URL at once, before the upload
 * finishes. fileUpload instead runs on the caller's thread: it reads the file into memory with
 * getFile2Bytes and puts the bytes into the bucket from TyyConstants, using a client built from
 * credentials in the app's assets.
 */
package com.example.marketapply.utils.spdatum;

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

/*
 * 天翼云存储
 *
 * =======内部参照静态常量=========
 * Business(商家)
 * Scale(销售区域)
 * User(用户)
 *
 * 上传方法直接调用TianYi(File file)或者TianYi(File file, final ProgressListener progressListener)即可
 * 其中File为上传文件/ProgressListener为进度监听,返回值为上传后的访问路径
 *
 * 通过实例化无参构造默认为商家目录/also->TYYClient()
 * Business     ->返回新实例为商家目录
 * Scale/User  ->同样以传参形式返回相对应的目录实例
 *
 * TianYiVideo、TianYiDoneDel方法作用分别是上传视频、上传并删除文件
 */
public class TYYClient {

    /**
     * 全局参考商家、用户、销售区域等目录
     */
    public static final String Business = "Business";
    public static final String Scale = "Scale";

    public static final String User = "User";

    /**
     * Bucket argument for the threaded puts, with the folder appended, e.g. "hyimg/Business".
     */
    private String bucketName;

    /**
     * Public URL prefix that the TianYi methods join with the object key to form their return
     * value.
     */
    private String baseUrl;

    /**
     * Defaults to the Business folder.
     */
    public TYYClient() {
        bucketName = "hyimg/" + Business;
        baseUrl = "http://hyimg.oos-cn.ctyunapi.cn/" + Business + "/";
    }

    /**
     * 注意 参照为Business,User,Scale,或者自定义文件夹
     */
    public TYYClient(String name) {
        // The name is concatenated unchecked into both paths, so for example null gives
        // "hyimg/null".
        bucketName = "hyimg/" + name;
        baseUrl = "http://hyimg.oos-cn.ctyunapi.cn/" + name + "/";
    }

    /*
    * 获取天翼云公共操作S3 client
    */
    public static AmazonS3 getAmazonS3Client(Activity mContext) {
        AmazonS3 service = null;
        // Connecting times out after 30000 ms, reading after TyyConstants.READ_TIMEOUT, and
        // traffic uses plain HTTP.
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(30000);
        config.setSocketTimeout(TyyConstants.READ_TIMEOUT);
        config.setProtocol(Protocol.HTTP);
        S3ClientOptions option = new S3ClientOptions();
        // Credentials are read from AwsCredentials.properties in the app's assets, so the Activity
        // is needed only for asset access.
        try {
            Properties properties = new Properties();
            // 配置文件存在 assets 目录下
            AWSCredentials credentials = new PropertiesCredentials(
                    mContext.getApplicationContext().getAssets().open("AwsCredentials.properties")
            );
            service = new AmazonS3Client(credentials, config);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //设置天翼云的节点
        service.setEndpoint(TyyConstants.OOS_DOMAIN);
        service.setS3ClientOptions(option);
        return service;
    }

    /**
     * Builds a client with inline credentials and the oos-cn endpoint, and unlike
     * getAmazonS3Client it sets no timeouts or protocol. The TianYi methods use
     * CreateClient.getClient instead of this method.
     */
    public static AmazonS3 getClient() {

        AmazonS3 service = new AmazonS3Client(new AWSCredentials() {
            @Override
            public String getAWSAccessKeyId() {
                return "YOUR_ACCESS_KEY_ID";
            }

            @Override
            public String getAWSSecretKey() {
                return "YOUR_SECRET_KEY";
            }


        });
        service.setEndpoint("http://oos-cn.ctyunapi.cn/");
        return service;
    }


    /**
     * Reads filePath fully into memory, stores it under varName in TyyConstants.bucket, and
     * returns accessUrl plus varName. On any exception it logs and returns an empty string.
     */
    public String fileUpload(Activity mContext, String filePath, String varName) {
        String fileUrl = "";
        try {
            Log.e("fileUpload", "fileUrl-->" + fileUrl);
            File file = new File(filePath);
            Log.e("fileUpload", "file-->" + file);
            AmazonS3 client = getAmazonS3Client(mContext);
            // getFile2Bytes returns null when reading fails, so the next line throws and control
            // lands in the catch.
            byte[] b = getFile2Bytes(file);
            Log.e("fileUpload", "b-->" + b.toString());
            uploadObj(client, varName, b);
            Log.e("fileUpload=====", "client-->" + client.getRegionName());
            fileUrl = TyyConstants.accessUrl + varName;
        } catch (Exception e) {
            Log.e("fileUpload", "Exception " + e.getMessage());

        }
        return fileUrl;
    }


    /**
     * 后台上传图片并监听进度,返回上传后的访问路径
     */
    public String TianYi(final File file, final ProgressListener progressListener) {
        // The time is taken once and captured by the thread, so the uploaded key matches the
        // returned URL.
        final long nowMills = TimeUtils.getNowMills();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike the other variants, this key has no random digits, only the
                    // millisecond time.
                    PutObjectRequest request = new PutObjectRequest(bucketName, "hunStorePic" + nowMills + ".jpg", file);
                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setCacheControl("no-cache");
                    metadata.setContentLength(file.length());
                    metadata.setContentType("text/plain");
                    request.setMetadata(metadata);
                    // The caller's listener is the only way to learn when this upload ends,
                    // because the method returns before the upload does.
                    request.setGeneralProgressListener(progressListener);
                    CreateClient.getClient().putObject(request);
                } catch (Exception e) {
                    // Failures appear only as a toast raised on the worker thread, and the
                    // returned URL is unaffected.
                    ToastUitl.showInfo("图片上传失败");
                }
            }
        }).start();
        // Returned immediately, before the upload has finished, so the URL may not resolve yet.
        return baseUrl + "hunStorePic" + nowMills + ".jpg";
    }

    /*
    * 后台上传图片,返回上传后的访问路径
    */
    public String TianYi(final File file) {
        final long nowMills = TimeUtils.getNowMills();
        // Ten random digits follow the time, which makes a key clash between calls in the same
        // millisecond unlikely.
        final String nums = AESUtil.get10NumUsual();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PutObjectRequest request = new PutObjectRequest(bucketName, "hunStorePic" + nowMills + nums + ".jpg", file);
                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setCacheControl("no-cache");
                    // The file length is read when the thread runs, not when the method is called.
                    metadata.setContentLength(file.length());
                    metadata.setContentType("text/plain");
                    request.setMetadata(metadata);
                    CreateClient.getClient().putObject(request);

                } catch (Exception e) {
                    ToastUitl.showInfo("图片上传失败");
                }
            }
        }).start();
        // Built from the same pieces as the request key, so the URL names the object this upload
        // writes.
        return baseUrl + "hunStorePic" + nowMills + nums + ".jpg";
    }

    /*
* 后台上传视频并监听进度,返回上传后的访问路径
*/
    public String TianYiVideo(final File file, final ProgressListener progressListener) {
        // Follows the same flow as TianYi(File), but the key ends in .mp4 and progress is reported
        // to the listener.
        final long nowMills = TimeUtils.getNowMills();
        final String nums = AESUtil.get10NumUsual();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PutObjectRequest request = new PutObjectRequest(bucketName, "hunStorePic" + nowMills + nums + ".mp4", file);
                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setCacheControl("no-cache");
                    metadata.setContentLength(file.length());
                    metadata.setContentType("text/plain");
                    request.setMetadata(metadata);
                    request.setGeneralProgressListener(progressListener);
                    CreateClient.getClient().putObject(request);

                } catch (Exception e) {
                    ToastUitl.showInfo("图片上传失败");
                }
            }
        }).start();
        return baseUrl + "hunStorePic" + nowMills + nums + ".mp4";
    }

    /*
    * 后台上传图片,成功后删除本地文件,返回上传后的访问路径
    */
    public String TianYiDoneDel(final File file) {
        // Follows the same flow as TianYi(File), but the local file is deleted after the put.
        final long nowMills = TimeUtils.getNowMills();
        final String nums = AESUtil.get10NumUsual();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PutObjectRequest request = new PutObjectRequest(bucketName, "hunStorePic" + nowMills + nums + ".jpg", file);
                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setCacheControl("no-cache");
                    metadata.setContentLength(file.length());
                    metadata.setContentType("text/plain");
                    request.setMetadata(metadata);
                    CreateClient.getClient().putObject(request);
                    // Reached only if putObject returns without throwing, so a failed upload keeps
                    // the local file. The boolean result of delete is ignored.
                    file.delete();
                } catch (Exception e) {
                    ToastUitl.showInfo("图片上传失败");
                }
            }
        }).start();
        return baseUrl + "hunStorePic" + nowMills + nums + ".jpg";
    }


    /**
     * 将一个文件转化为字节数组,读取失败时返回null
     */
    public byte[] getFile2Bytes(File file) {
        // Reads in 1 KB chunks until read returns -1. On an IOException any partial data is
        // dropped and null is returned.
        byte[] buffer = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * desc:
     * 把字节上传到云端
     *
     * @param client  client
     * @param varName 上传后的名字
     * @param buff    字节数组
     * @return String
     */

    private String uploadObj(AmazonS3 client, String varName, byte[] buff) {
        // Puts into the fixed TyyConstants.bucket, not this instance's bucketName, with empty
        // metadata.
        InputStream is = new ByteArrayInputStream(buff);
        ObjectMetadata objectMetadata = new ObjectMetadata();

        client.putObject(TyyConstants.bucket, varName, is, objectMetadata);

        // Returns the key unchanged, and fileUpload ignores the result.
        return varName;
    }
}
