/*
 * Turns a request object into JSON text and passes it, with the class's key and vector constants,
 * to DESUtil for encryption into a merchant request string.
 */
package com.dh.jygj.unionpay;

import com.dh.cheesestrip.Util.jsonUtil;

/**
 * 全渠道App后台交易请求信息加密工具
 */
public class UnionUtil {

    /**加密密钥*/
 	public static final String DES_KEY = "YOUR_DES_KEY";
 	
 	/**向量 */
 	public static final String DES_IV = "YOUR_DES_IV";
 	
 	/**商户号(需填写为您的商户号)*/
	public static final String MER_CODE = "YOUR_MER_CODE";
 		
 	/** 接入方编码（商户取此名称即可）*/
	public static final String ACC_CODE = "YOUR_ACC_CODE"; 
	
	/** md5密钥证书 	 */
	public static final String MD5_CERT = "YOUR_MD5_CERT";

	
	
	/**
	 * Errors from JSON conversion or encryption are not caught here and reach the caller.
	 */
	public static String getMerRequestInfo(RequestInfo requestInfo) throws Exception{
		String json = jsonUtil.toJson(requestInfo);
		// The key goes before the vector in this call.
		return DESUtil.encode(DES_KEY,DES_IV, json);
	}
}
