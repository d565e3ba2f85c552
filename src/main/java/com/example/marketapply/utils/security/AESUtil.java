/*
 * Encrypts strings with AES under a fixed key and returns them as uppercase hex, and reverses this
 * by parsing the hex back to bytes, decrypting them and decoding the result as UTF-8. The AES key
 * is derived inside doAES: a SecureRandom seeded with the key string's bytes feeds a KeyGenerator
 * that produces a 128-bit key. The class also provides a ten-digit random number string that other
 * code uses in file names.
 */
package com.example.marketapply.utils.security;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
  private static  final String defaultCharset = "UTF-8";
  private static  final String KEY_AES = "AES";

  //对称密钥
    private final static  String KEY = "YOUR_AES_KEY";
    /**
   *  用秘钥key进行AES加密
   */
  public static String encrypt(String src){

    String dest = doAES(src, KEY, Cipher.ENCRYPT_MODE);
    return  dest;
  }
  /**
   * 用秘钥key进行AES解密
   */
  public static String decrypt(String src){
    String dest =  doAES(src, KEY, Cipher.DECRYPT_MODE);
    return dest;
  }
  /**
   * @param content 加密的内容
   * @param password  加密密钥
   * @param opmode  加密或者解密的模式
   * @return 加密或者解密之后的结果
   */
  private static String doAES(String content, String password, int opmode) {

    try {
      // Empty or null content or key returns null instead of throwing.
      if (TextUtils.isEmpty(content) || TextUtils.isEmpty(password)){
        return  null;
      }
      //true加密内容 false解密内容
      boolean flag = false;
      byte[] byteContent = null;
      if (opmode == Cipher.ENCRYPT_MODE){
        flag = true;
        byteContent = content.getBytes(defaultCharset);
      }else{
        // Decryption expects hex in the form parseByte2HexStr produces, two characters per byte.
        byteContent = parseHexStr2Byte(content);
      }

      KeyGenerator generator = KeyGenerator.getInstance(KEY_AES);
      // The key bytes come from a generator seeded with the key string, so encrypt and decrypt
      // agree only when this derivation yields the same bytes on both sides.
      generator.init(128,new SecureRandom(password.getBytes()));

      SecretKeySpec secretKeySpec = new SecretKeySpec(generator.generateKey().getEncoded(), KEY_AES);
      // Only the algorithm name is given, so the mode and padding are the provider's defaults.
      Cipher cipher = Cipher.getInstance(KEY_AES);
      cipher.init(opmode, secretKeySpec);
      byte[] result = cipher.doFinal(byteContent);
      if(flag){
        return parseByte2HexStr(result);
      }else{
        return new String(result,"UTF-8");
      }

    } catch (Exception e) {
    }
    // Any failure, such as bad hex or a decryption error, ends here with null.
    return null;

  }
  /**
   * 10位随机数字（文件名用，防止重名）
   */
  public static String get10NumUsual() {
    SecureRandom random = new SecureRandom();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < 10; i++) {
      sb.append(random.nextInt(10));
    }
    return sb.toString();
  }
  /**
   * 将二进制转换成16进制
   *
   * @param buf
   *            需要转换的字节数组
   * @return 转换后的字符串
   */
  public static String parseByte2HexStr(byte buf[]) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < buf.length; i++) {
      // Masking with 0xFF maps a negative byte into 0 to 255. For example, byte -1 gives "ff", and
      // 0x0A gives "a", which is padded to "0A".
      String hex = Integer.toHexString(buf[i] & 0xFF);
      if (hex.length() == 1) {
        hex = '0' + hex;
      }
      sb.append(hex.toUpperCase());
    }
    return sb.toString();
  }
  /**
   * 将16进制转换为二进制
   */
  public static byte[] parseHexStr2Byte(String hexStr) {
    if (hexStr.length() < 1)
      return null;
    // Integer division drops a trailing odd character. For example, "ABC" yields one byte, 0xAB.
    byte[] result = new byte[hexStr.length() / 2];
    for (int i = 0; i < hexStr.length() / 2; i++) {
      int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
      int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);
      result[i] = (byte) (high * 16 + low);
    }
    return result;
  }
}
