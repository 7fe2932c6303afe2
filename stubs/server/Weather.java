// Stand-in for the app's weather service (analysis/weather/getWeather): a 15-day forecast for the city
// asked, computed from the city name and the dates (same city and day, same answer), in its envelope.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import static server.KailiServer.admin;
import static server.KailiServer.map;

public class Weather {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] TYPES = {"晴", "多云", "阴", "阵雨", "小雨", "中雨", "雷阵雨"};
    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    Weather(KailiServer s) {
        s.on("analysis/weather/getWeather", this::weather);
    }

    /** JSON body {"city": ...}: code, msg, data.{time, cityInfo.city, data.{wendu, shidu, quality, forecast[]}}. */
    Object weather(KailiServer.Req r) {
        String city = r.p("city").trim();
        if (city.isEmpty()) {
            return admin(1, "请输入城市名称", null);
        }
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        List<Object> forecast = new ArrayList<>();
        int wendu = 0;
        String shidu = "";
        String quality = "";
        for (int i = 0; i < 15; i++) {
            Random random = new Random(city.hashCode() * 31L + ymd.format(day.getTime()).hashCode());
            int doy = day.get(Calendar.DAY_OF_YEAR);
            // Kaili's year: about 5℃ in January, 26℃ in July; the city name shifts it a little.
            double mean = 15.5 - 10.5 * Math.cos(2 * Math.PI * (doy - 15) / 365.0) + Math.floorMod(city.hashCode(), 7) - 3;
            int high = (int) Math.round(mean + 3 + random.nextInt(4));
            int low = (int) Math.round(mean - 3 - random.nextInt(4));
            int aqi = 20 + random.nextInt(100);
            // Day length at 26°N: 12 h +- 1.8 h; the sun is highest about 12:50 Beijing time.
            double daylight = 12 + 1.8 * Math.sin(2 * Math.PI * (doy - 80) / 365.0);
            forecast.add(map(
                    "ymd", ymd.format(day.getTime()),
                    "week", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1],
                    "sunrise", clock(12.83 - daylight / 2),
                    "sunset", clock(12.83 + daylight / 2),
                    "high", "高温 " + high + "℃",
                    "low", "低温 " + low + "℃",
                    "aqi", aqi,
                    "fx", WINDS[random.nextInt(WINDS.length)],
                    "fl", (1 + random.nextInt(4)) + "级",
                    "type", TYPES[random.nextInt(TYPES.length)]));
            if (i == 0) {
                wendu = (high + low) / 2;
                shidu = (50 + random.nextInt(46)) + "%";
                quality = aqi <= 50 ? "优" : aqi <= 100 ? "良" : "轻度污染";
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return admin(0, "success", map(
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "cityInfo", map("city", city),
                "data", map("wendu", String.valueOf(wendu), "shidu", shidu, "quality", quality, "forecast", forecast)));
    }

    private static String clock(double hours) {
        int minutes = (int) Math.round(hours * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }
}
