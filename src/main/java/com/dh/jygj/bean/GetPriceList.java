/*
 * Wraps a list of entries that each carry only a name.
 */
package com.dh.jygj.bean;

import java.util.List;

/**
 * A list of price entries.
 */
public class GetPriceList {
    /**
     * Stays null until setList is called, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One price entry.
     */
    public static class ListBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
