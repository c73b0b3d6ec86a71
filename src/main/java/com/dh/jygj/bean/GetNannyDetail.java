/*
 * Holds a nanny profile as eleven String fields. Every field is public and also has a getter and a
 * setter, so code may write fields directly and skip the setters. No method checks or transforms a
 * value.
 */
package com.dh.jygj.bean;

public class GetNannyDetail {

    /**
     * Public and mutable: any holder of a reference can change it, and every other holder sees the
     * change.
     */
    public String nanny_id;
    public String nanny_head;
    public String nanny_sex;
    public String nanny_name;
    /**
     * A String here but an int in GetMissionNanny, so comparing levels across the two needs a
     * parse or String.valueOf.
     */
    public String nanny_level;
    public String nanny_root;
    /**
     * Text, so numeric use needs Integer.parseInt, which throws NumberFormatException on null or
     * non-digit content.
     */
    public String nanny_year;
    public String nanny_exp;
    public String nanny_skill;
    public String nanny_character;
    public String train_name;

    public String getNanny_id() {
        return nanny_id;
    }

    public void setNanny_id(String nanny_id) {
        this.nanny_id = nanny_id;
    }

    /**
     * The getter and setter for train_name sit right after the id pair rather than at the end;
     * member order has no effect on behaviour.
     */
    public String getTrain_name() {
        return train_name;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public String getNanny_head() {
        return nanny_head;
    }

    public void setNanny_head(String nanny_head) {
        this.nanny_head = nanny_head;
    }

    public String getNanny_sex() {
        return nanny_sex;
    }

    public void setNanny_sex(String nanny_sex) {
        this.nanny_sex = nanny_sex;
    }

    public String getNanny_name() {
        return nanny_name;
    }

    public void setNanny_name(String nanny_name) {
        this.nanny_name = nanny_name;
    }

    public String getNanny_level() {
        return nanny_level;
    }

    public void setNanny_level(String nanny_level) {
        this.nanny_level = nanny_level;
    }

    public String getNanny_root() {
        return nanny_root;
    }

    public void setNanny_root(String nanny_root) {
        this.nanny_root = nanny_root;
    }

    public String getNanny_year() {
        return nanny_year;
    }

    public void setNanny_year(String nanny_year) {
        this.nanny_year = nanny_year;
    }

    public String getNanny_exp() {
        return nanny_exp;
    }

    public void setNanny_exp(String nanny_exp) {
        this.nanny_exp = nanny_exp;
    }

    public String getNanny_skill() {
        return nanny_skill;
    }

    public void setNanny_skill(String nanny_skill) {
        this.nanny_skill = nanny_skill;
    }

    public String getNanny_character() {
        return nanny_character;
    }

    public void setNanny_character(String nanny_character) {
        this.nanny_character = nanny_character;
    }
}
