/*
 * Static settings for the object store: endpoint, host, bucket, access URL and credential strings,
 * read by TYYClient. It also has a helper that maps a file extension to a MIME type.
 */
package com.example.marketapply.spdatum;

/**
 * 天翼云图片管理
 */

public class TyyConstants {
    /**
     * Used by getAmazonS3Client as the client endpoint.
     */
    public static String OOS_DOMAIN             = "https://oos-nm2.ctyunapi.cn/hyapp/";

    /**
     * 用于连接超时的毫秒
     */
    public static final int CONN_TIMEOUT = 10 * 1000;
    /**
     * 用于读取超时的毫秒
     */
    public static final int READ_TIMEOUT = 30 * 1000;

    public static  String host = "oos-cn.ctyunapi.cn";
    public static String bucket = "hyapp";

    public static String accessUrl = "http://"+bucket+"."+host+"/";//桶地址
    public static String objectName= "";

    public static String ACCESS_KEY = "YOUR_ACCESS_KEY";
    public static String SECRET_KEY = "YOUR_SECRET_KEY";


    /**
     * 获取文件类型
     * @param FilenameExtension
     * @return
     */
    public static String contentType(String FilenameExtension) {
        if (FilenameExtension.equals("BMP")||FilenameExtension.equals("bmp")){return "image/bmp";}
        if (FilenameExtension.equals("GIF")||FilenameExtension.equals("gif")){return "image/gif";}
        if (FilenameExtension.equals("JPEG")||
                FilenameExtension.equals("jpeg")||
                FilenameExtension.equals("JPG")||
                FilenameExtension.equals("jpg")||
                FilenameExtension.equals("PNG")||
                FilenameExtension.equals("png")){return "image/jpeg";}
        if (FilenameExtension.equals("HTML")||FilenameExtension.equals("html")){return "text/html";}
        if (FilenameExtension.equals("TXT")||FilenameExtension.equals("txt")){return "text/plain";}
        if (FilenameExtension.equals("VSD")||FilenameExtension.equals("vsd")){return "application/vnd.visio";}
        if (FilenameExtension.equals("PPTX")||
                FilenameExtension.equals("pptx")||
                FilenameExtension.equals("PPT")||
                FilenameExtension.equals("ppt")){return "application/vnd.ms-powerpoint";}
        if (FilenameExtension.equals("DOCX")||
                FilenameExtension.equals("docx")||
                FilenameExtension.equals("DOC")||
                FilenameExtension.equals("doc")){return "application/msword";}
        if (FilenameExtension.equals("XML")||FilenameExtension.equals("xml")){return "text/xml";}
        return "text/html";
    }

}
