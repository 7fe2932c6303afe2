/*
 * Mirrors a reply whose datas.cards lists cards, each with bank name, card type and card number as
 * strings. This type has no code or message field, so callers see only whether datas and cards
 * arrived.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class BankCardListBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<CardsBean> cards;

        public List<CardsBean> getCards() {
            return cards;
        }

        public static class CardsBean {

            private String bankName;
            private String cardType;
            private String cardNum;

            public String getBankName() {
                return bankName;
            }

            public String getCardType() {
                return cardType;
            }

            public String getCardNum() {
                return cardNum;
            }
        }
    }
}
