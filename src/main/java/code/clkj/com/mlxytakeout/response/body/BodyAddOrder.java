/*
 * Carries the values for placing an order: three Long ids (mstoId, msadId, museId), two
 * delivery-type integers, a remark, a diner count, a delivery day string, a scope flag and
 * maorMcouId. The fields are public and also have getters and setters, so they can be read or
 * changed either way. The only constructor sets all ten at once.
 */
package code.clkj.com.mlxytakeout.response.body;

public class BodyAddOrder {
    /**
     *  distributionType  配送方式
     */
    public Long mstoId;
    public Long msadId;
    public Long museId;
    /**
     * distributionType and maorDistributionType are separate fields with separate accessors.
     * Setting one does not change the other, and the constructor takes both.
     */
    public Integer distributionType;
    public String maorRemark;
    public Integer maorDinersPeople;
    public String maorDistributionDay;
    public Integer maorDistributionType;
    /**
     * This is kept as an Integer, not a boolean, so any number, including null, is passed through
     * as is.
     */
    public Integer isDistributionScope;
    /**
     * Unlike the three ids above, maorMcouId is held as a String.
     */
    public String maorMcouId;

    public Long getMstoId() {
        return mstoId;
    }

    public void setMstoId(Long mstoId) {
        this.mstoId = mstoId;
    }

    public Long getMsadId() {
        return msadId;
    }

    public void setMsadId(Long msadId) {
        this.msadId = msadId;
    }

    public Long getMuseId() {
        return museId;
    }

    public void setMuseId(Long museId) {
        this.museId = museId;
    }

    public Integer getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(Integer distributionType) {
        this.distributionType = distributionType;
    }

    public String getMaorRemark() {
        return maorRemark;
    }

    public void setMaorRemark(String maorRemark) {
        this.maorRemark = maorRemark;
    }

    public Integer getMaorDinersPeople() {
        return maorDinersPeople;
    }

    public void setMaorDinersPeople(Integer maorDinersPeople) {
        this.maorDinersPeople = maorDinersPeople;
    }

    public String getMaorDistributionDay() {
        return maorDistributionDay;
    }

    public void setMaorDistributionDay(String maorDistributionDay) {
        this.maorDistributionDay = maorDistributionDay;
    }

    public Integer getMaorDistributionType() {
        return maorDistributionType;
    }

    public void setMaorDistributionType(Integer maorDistributionType) {
        this.maorDistributionType = maorDistributionType;
    }

    public Integer getIsDistributionScope() {
        return isDistributionScope;
    }

    public void setIsDistributionScope(Integer isDistributionScope) {
        this.isDistributionScope = isDistributionScope;
    }

    public String getMaorMcouId() {
        return maorMcouId;
    }

    public void setMaorMcouId(String maorMcouId) {
        this.maorMcouId = maorMcouId;
    }

    /**
     * Arguments must follow the field order. Several parameters share a type, so swapping two of
     * them still compiles without error.
     */
    public BodyAddOrder(Long mstoId, Long msadId, Long museId, Integer distributionType, String maorRemark, Integer maorDinersPeople, String maorDistributionDay, Integer maorDistributionType, Integer isDistributionScope, String maorMcouId) {
        this.mstoId = mstoId;
        this.msadId = msadId;
        this.museId = museId;
        this.distributionType = distributionType;
        this.maorRemark = maorRemark;
        this.maorDinersPeople = maorDinersPeople;
        this.maorDistributionDay = maorDistributionDay;
        this.maorDistributionType = maorDistributionType;
        this.isDistributionScope = isDistributionScope;
        this.maorMcouId = maorMcouId;
    }
}
