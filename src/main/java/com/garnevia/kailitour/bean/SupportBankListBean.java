/*
 * Lists banks under datas.banks with no code or message, so callers can only judge success by
 * datas or banks being non-null.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class SupportBankListBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<BanksBean> banks;

        public List<BanksBean> getBanks() {
            return banks;
        }

        public static class BanksBean {

            /**
             * firstSpell is a String per bank that a caller can sort or group by; nothing here
             * orders the list.
             */
            private String firstSpell;
            private String bankName;
            private String bankType;

            public String getFirstSpell() {
                return firstSpell;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankType() {
                return bankType;
            }
        }
    }
}
