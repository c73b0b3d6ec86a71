package com.dh.jygj.bean;

import java.util.List;

/**
 * Reply of /customer/houseList: the customer's houses.
 */
public class GetHouseList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One house. The /customer/addHouse reply is parsed into this class too, so it also carries
     * the customer and shop fields of that reply. customer_sex: 1 男, 2 女.
     */
    public static class ListBean extends GetLogin {
        private int house_id;
        private String house_area;
        private String room_type;
        private String house_address;

        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public String getHouse_area() {
            return house_area;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public String getRoom_type() {
            return room_type;
        }

        public void setRoom_type(String room_type) {
            this.room_type = room_type;
        }

        public String getHouse_address() {
            return house_address;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }
    }
}
