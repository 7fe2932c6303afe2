// Stand-in for the app's backend: the Mine tab's forms, members' bank cards (the banks in
// data/banks.json) and tourism complaints, in memory.
package server;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.KailiServer.jk;
import static server.KailiServer.map;

public class MineForms {

    /** A bank's cards of one kind (信用卡 / 储蓄卡), told by the first digits of their numbers. */
    public static class Bank {
        public String bankName;
        public String firstSpell;
        public String bankType;
        public List<String> bins;
    }

    /** A member's card; the number is answered with all but its last four digits hidden. */
    public static class Card {
        public String bankName;
        public String cardType;
        public String cardNum;
        public String holderName;
    }

    public static class Complaint {
        public int id;
        public String phone;
        public String people;
        public String content;
        /** The pictures' URLs, comma-separated as the app sends them. */
        public String imgs;
        public String createDate;
        public String status = "待处理";
    }

    public final List<Bank> banks = new ArrayList<>();
    /** phone -> the member's cards, in the order bound. */
    public final Map<String, List<Card>> cards = new HashMap<>();
    /** phone -> the member's complaints, in the order filed. */
    public final Map<String, List<Complaint>> complaints = new HashMap<>();
    private final KailiServer server;
    private int nextComplaintId = 1;

    MineForms(KailiServer s) {
        server = s;
        try {
            for (JsonElement e : KailiServer.readData("banks").getAsJsonObject().getAsJsonArray("banks")) {
                banks.add(KailiServer.GSON.fromJson(e, Bank.class));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        banks.sort(Comparator.comparing((Bank b) -> b.firstSpell));
        s.on("bankCard/bind.jhtml", this::bindCard);
        s.on("bankCard/list.jhtml", this::cardList);
        s.on("bankCard/supportBanks.jhtml", this::supportBanks);
        s.on("complaint/save.jhtml", this::saveComplaint);
        s.on("complaint/list.jhtml", this::complaintList);
    }

    /** username, cardNum, holderName ...: the bank and kind come from the number's first digits. */
    Object bindCard(KailiServer.Req r) {
        if (server.accounts.user(r.p("username")) == null) {
            return jk(1, "请先登录", null);
        }
        String num = r.p("cardNum").replace(" ", "");
        Bank bank = null;
        for (Bank b : banks) {
            for (String bin : b.bins) {
                if (num.matches(bin + "\\d{7,13}")) {
                    bank = b;
                }
            }
        }
        if (bank == null) {
            return jk(1, "暂不支持该银行卡", null);
        }
        List<Card> mine = cards.computeIfAbsent(r.p("username"), k -> new ArrayList<>());
        for (Card c : mine) {
            if (c.cardNum.equals(num)) {
                return jk(1, "该银行卡已绑定", null);
            }
        }
        Card c = new Card();
        c.bankName = bank.bankName;
        c.cardType = bank.bankType;
        c.cardNum = num;
        c.holderName = r.p("holderName");
        mine.add(c);
        return jk(0, "绑定成功", null);
    }

    /** datas.cards: the member's cards (none for an unknown member). */
    Object cardList(KailiServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Card c : cards.getOrDefault(r.p("username"), new ArrayList<>())) {
            out.add(map("bankName", c.bankName, "cardType", c.cardType,
                    "cardNum", "**** **** **** " + c.cardNum.substring(c.cardNum.length() - 4)));
        }
        return jk(0, "查询成功", map("cards", out));
    }

    /** type 信用卡 or 储蓄卡: datas.banks, the banks of that kind by first letter. */
    Object supportBanks(KailiServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Bank b : banks) {
            if (b.bankType.equals(r.p("type"))) {
                out.add(map("firstSpell", b.firstSpell, "bankName", b.bankName, "bankType", b.bankType));
            }
        }
        return jk(0, "查询成功", map("banks", out));
    }

    /** username, phone, people, content, imgs. */
    Object saveComplaint(KailiServer.Req r) {
        if (server.accounts.user(r.p("username")) == null) {
            return jk(1, "请先登录", null);
        }
        if (r.p("content").trim().isEmpty()) {
            return jk(1, "请输入投诉内容", null);
        }
        Complaint c = new Complaint();
        c.id = nextComplaintId++;
        c.phone = r.p("phone");
        c.people = r.p("people");
        c.content = r.p("content").trim();
        c.imgs = r.p("imgs");
        c.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        complaints.computeIfAbsent(r.p("username"), k -> new ArrayList<>()).add(c);
        return jk(0, "投诉提交成功", map("id", c.id));
    }

    /** username, pageNo (1-based), pageSize: datas.{tousus, totalPage}, newest first. */
    Object complaintList(KailiServer.Req r) {
        List<Complaint> mine = complaints.getOrDefault(r.p("username"), new ArrayList<>());
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("pageNo", 1));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Complaint c = mine.get(mine.size() - 1 - i);
            out.add(map("id", c.id, "phone", c.phone, "people", c.people, "content", c.content,
                    "imgs", c.imgs.isEmpty() ? new ArrayList<>() : Arrays.asList(c.imgs.split(",")),
                    "createDate", c.createDate, "status", c.status));
        }
        return jk(0, "查询成功", map("tousus", out, "totalPage", (mine.size() + size - 1) / size));
    }
}
