package com.dh.jygj.bean;

/**
 * Reply of /customer/updateData and /customer/addHouse, same shape as GetLogin.
 */
public class GetUpDateData extends GetLogin {
}
