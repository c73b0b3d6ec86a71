package com.dh.jygj.adapter;

/**
 * Only the type of ServiceDetailActivity's unused adapter field; nothing creates it.
 */
public class AdapterServiceDetail {
}
