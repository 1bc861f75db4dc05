/*
 * Flat bean of six String fields with paired setters and getters and no logic between them; each
 * value stays null until its setter runs.
 */
package com.sd.xxlsj.bean.api;

public class ApiReputation {

    /**
     * Total, Success, Star and Ranking are stored as text, so a caller wanting a ratio such as
     * Success over Total must parse both first; 8 and 10 give 0.8.
     */
    private String Total;
    private String Success;
    private String Integral;
    private String Target;
    private String Star;
    private String Ranking;

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public void setSuccess(String Success) {
        this.Success = Success;
    }

    public void setIntegral(String Integral) {
        this.Integral = Integral;
    }

    public void setTarget(String Target) {
        this.Target = Target;
    }

    public void setStar(String Star) {
        this.Star = Star;
    }

    public void setRanking(String Ranking) {
        this.Ranking = Ranking;
    }

    public String getTotal() {
        return Total;
    }

    public String getSuccess() {
        return Success;
    }

    public String getIntegral() {
        return Integral;
    }

    public String getTarget() {
        return Target;
    }

    public String getStar() {
        return Star;
    }

    public String getRanking() {
        return Ranking;
    }
}
