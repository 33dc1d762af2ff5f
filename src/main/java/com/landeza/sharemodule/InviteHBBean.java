/*
 * Immutable reward entry built from one userSucRedPicketStatus item, or used as the placeholder in
 * InviteActivity.initViews. reward is a boxed Double that is read when a claim succeeds. status
 * has no getter and appears only in toString, which is labelled InviteFriendHBBean.
 */
package com.landeza.sharemodule;

public class InviteHBBean {
    private int id;
    private String title;
    private Double reward;
    private int status;

    public InviteHBBean(int id, String title, Double reward, int status) {
        this.id = id;
        this.title = title;
        this.reward = reward;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Double getReward() {
        return reward;
    }

    @Override
    public String toString() {
        return "InviteFriendHBBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", reward=" + reward +
                ", status=" + status +
                '}';
    }
}
