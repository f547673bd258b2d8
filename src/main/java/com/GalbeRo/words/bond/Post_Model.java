/*
 * Data bean the Firebase adapters fill from each quote node: the empty constructor and getter and
 * setter pairs let the database map the child keys post, cat and like onto the fields, and keys
 * with no matching property, such as categories, are not mapped.
 */
package com.GalbeRo.words.bond;

public class Post_Model {
    private String post;
    private String cat;
    private int like;
    public Post_Model() {

    }

    public Post_Model(String post, String cat,int like) {
        this.post = post;
        this.cat = cat;

        this.like = like;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }
}
