/*
 * Groups three String values: a mission id, a score and content. The fields are public, so callers
 * can bypass the plain getters and setters, which store and return values with no checks.
 */
package com.dh.jygj.bean;

public class SetAddComment {
    public String mission_id ;
    public String mission_score;
    public String mission_content;

    public String getMission_id() {
        return mission_id;
    }

    public void setMission_id(String mission_id) {
        this.mission_id = mission_id;
    }

    public String getMission_score() {
        return mission_score;
    }

    public void setMission_score(String mission_score) {
        this.mission_score = mission_score;
    }

    public String getMission_content() {
        return mission_content;
    }

    public void setMission_content(String mission_content) {
        this.mission_content = mission_content;
    }
}
