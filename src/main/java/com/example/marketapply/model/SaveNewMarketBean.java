/*
 * Holds a result code, a message and a DataBean describing one market project record with its
 * company, people, sizes, money, dates and document fields. Nearly every value is kept as a
 * String, including areas, budgets and counts. A caller that needs a number must parse it and
 * handle blanks and null itself. The only int fields are id and marketType, which read as 0 when a
 * response leaves them out.
 */
package com.example.marketapply.model;

public class SaveNewMarketBean {

    private int code;
    private String msg;
    /**
     * data stays null when the response has no data object, so results of getData() need a null
     * check before use.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One market project record; every getter returns its field unchanged, with no parsing or
     * formatting.
     */
    public static class DataBean {

        /**
         * id is an int, so a missing value reads as 0 and cannot be told apart from a real 0.
         */
        private int id;
        private String companyName;
        private String projectName;
        private String projectAddr;
        private String headName;
        /**
         * Phone numbers are kept as strings, which preserves leading zeros: stored as an int,
         * 0105550100 would become 105550100.
         */
        private String headPhone;
        /**
         * Areas, years and counts from here on are strings; a value such as "120.5" must go
         * through a parser such as Double.parseDouble before any arithmetic.
         */
        private String floorArea;
        private String structureArea;
        private String useYear;
        private String buildingTypes;
        /**
         * marketType is the only code-like field kept as an int; its values are not defined in
         * this class.
         */
        private int marketType;
        private String radiationRadius;
        private String serviceNumber;
        private String projectNature;
        private String projectBudget;
        private String businessScope;
        private String fundRaising;
        private String mainService;
        /**
         * Picture and document fields hold one string each; nothing in this class splits or checks
         * them.
         */
        private String effectPicture;
        private String applicationForm;
        private String businessLicense;
        private String leaseContract;
        private String marketInfo;
        private String fundingSources;
        private String openingTime;
        private String managerNumber;
        private String investmentDetails;
        private String siteUse;
        private String moneyInto;
        private String investmentBudget;
        /**
         * legalName and legalPhone are separate from headName and headPhone; no code here copies
         * one pair into the other.
         */
        private String legalName;
        private String legalPhone;
        private String households;
        private String creditCode;
        private String applicationReport;
        /**
         * epidemicHealthDesc and epidemicHealth are independent strings; neither is derived from
         * the other.
         */
        private String epidemicHealthDesc;
        private String epidemicHealth;

        public int getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddr() {
            return projectAddr;
        }

        public String getHeadName() {
            return headName;
        }

        public String getHeadPhone() {
            return headPhone;
        }

        public String getFloorArea() {
            return floorArea;
        }

        public String getStructureArea() {
            return structureArea;
        }

        public String getUseYear() {
            return useYear;
        }

        public String getBuildingTypes() {
            return buildingTypes;
        }

        public int getMarketType() {
            return marketType;
        }

        public String getRadiationRadius() {
            return radiationRadius;
        }

        public String getServiceNumber() {
            return serviceNumber;
        }

        public String getProjectNature() {
            return projectNature;
        }

        public String getProjectBudget() {
            return projectBudget;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getFundRaising() {
            return fundRaising;
        }

        public String getMainService() {
            return mainService;
        }

        public String getEffectPicture() {
            return effectPicture;
        }

        public String getApplicationForm() {
            return applicationForm;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getLeaseContract() {
            return leaseContract;
        }

        public String getMarketInfo() {
            return marketInfo;
        }

        public String getFundingSources() {
            return fundingSources;
        }

        public String getOpeningTime() {
            return openingTime;
        }

        public String getManagerNumber() {
            return managerNumber;
        }

        public String getInvestmentDetails() {
            return investmentDetails;
        }

        public String getSiteUse() {
            return siteUse;
        }

        public String getMoneyInto() {
            return moneyInto;
        }

        public String getInvestmentBudget() {
            return investmentBudget;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getLegalPhone() {
            return legalPhone;
        }

        public String getHouseholds() {
            return households;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getApplicationReport() {
            return applicationReport;
        }

        public String getEpidemicHealthDesc() {
            return epidemicHealthDesc;
        }

        public String getEpidemicHealth() {
            return epidemicHealth;
        }
    }
}
