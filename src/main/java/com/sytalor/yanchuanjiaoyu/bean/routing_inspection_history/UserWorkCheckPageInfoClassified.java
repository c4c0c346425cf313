/*
 * Holds a page of InspectionHistoryBeanClassified records with the paging counters around it. Most
 * counters can only be written. Only list and hasNextPage can be read back, so a caller paging
 * through records can use hasNextPage to decide whether to request more.
 */
package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

import java.util.List;

/**
 * One page of inspection records with the paging figures the server sends. firstPage and
 * lastPage are page numbers; isFirstPage and isLastPage are flags.
 */
public class UserWorkCheckPageInfoClassified {
    private List<InspectionHistoryBeanClassified> list;
    private int endRow;
    private int firstPage;
    private int lastPage;
    private int navigatePages;
    private int nextPage;
    private int pageSize;
    private int pages;
    private int prePage;
    private int size;
    private int startRow;
    private int total;
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    private boolean isFirstPage;
    private boolean isLastPage;

    public List<InspectionHistoryBeanClassified> getList() {
        return list;
    }

    public void setList(List<InspectionHistoryBeanClassified> list) {
        this.list = list;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
    }

    /**
     * This has the same name as the int setter above, and Java picks between them by argument
     * type: setFirstPage(true) sets isFirstPage, while setFirstPage(1) sets firstPage.
     */
    public void setFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * Likewise, setLastPage(true) sets isLastPage, while setLastPage(5) sets the page number
     * lastPage.
     */
    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setNavigatePages(int navigatePages) {
        this.navigatePages = navigatePages;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    /**
     * Prints only list, total, pages and hasNextPage; the other counters are left out of the text.
     */
    @Override
    public String toString() {
        return "UserWorkCheckPageInfoClassified{" +
                "list=" + list +
                ", total=" + total +
                ", pages=" + pages +
                ", hasNextPage=" + hasNextPage +
                '}';
    }
}
