/*
 * Holds one account row: id, type, date text, amount and remark. The list screens read it and
 * BillService fills it.
 */
package cn.itcast.domain;

/**
 * 账目
 */
public class Bill {
    /**
     * Null until the bill is stored; Screens.seed builds bills with a null id before saving.
     */
    private Integer id;

    private String type;

    /**
     * Kept as text, not as a date; the screens and tests use the form yyyy-MM-dd.
     */
    private String date;

    /**
     * Boxed, so it can be null; callers that unbox it need a value.
     */
    private Double amount;

    private String remark;

    public Bill() {
    }

    public Bill(Integer id, String type, String date, Double amount, String remark) {
        this.id = id;
        this.type = type;
        this.date = date;
        this.amount = amount;
        this.remark = remark;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
