/*
 * Carries campus id, fzType and group id. The no-arg constructor leaves campusId and fzType null
 * and groupId at 0.
 */
package com.sytalor.yanchuanjiaoyu.bean;

public class GetUserGroupInfo {

    /**
     * campusId : 225
     * fzType : 1
     * groupId : 0
     */

    private Long campusId;
    private String fzType;
    private int groupId;

    public GetUserGroupInfo(Long campusId, String fzType, int groupId) {
        this.campusId = campusId;
        this.fzType = fzType;
        this.groupId = groupId;
    }

    public GetUserGroupInfo() {
    }
}
