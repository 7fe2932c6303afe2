/*
 * Shows an introduction inside a WebView. The HTML it loads is a fixed string built into the code,
 * and the fragment's "memo" argument only decides whether that HTML is loaded at all. The activity
 * captured in onAttach is used for inflation in onCreateView. AnalyzeContent is a separate helper
 * that adds a width attribute to each img tag in a string.
 */
package com.garnevia.kailitour.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.SpecialDetailResponse;

/**
 * 特产详情--特产介绍Fragment
 */
public class GoodsIntroduce_2 extends Fragment {

	/**
	 * Set in onAttach and read in onCreateView, which relies on attachment having happened first.
	 */
	private Activity act;
	private String Tag = getClass().getSimpleName();
	private View view;
	SpecialDetailResponse specialtyDetailBean;
    WebView content;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.act = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		view = View.inflate(act, R.layout.f_speciatil_detail_goods_info, null);
		Bundle bundle = getArguments();
		String memo = "";
		// Without an arguments bundle, memo stays empty and the WebView loads nothing. With a
		// bundle that has no "memo" key, or whose value is null, getString returns the non-empty
		// fallback, so the HTML is loaded.
		if (bundle != null) {
			memo = bundle.getString("memo", "aaaaaaaaaaaaaaaaaaaaaaa");
		}
		content = (WebView)view.findViewById(R.id.content);
        WebSettings wSet = content.getSettings();
        // Sets the WebView's base text size to 13; elements in the loaded HTML can still set their
        // own styles.
        wSet.setDefaultFontSize(13);
        // 有内容时显示固定的示例介绍文本
        if(!TextUtils.isEmpty(memo))
        content.loadDataWithBaseURL(null, "<p class=\\\"MsoNormal\\\" style=\\\"text-indent:10.5pt;\\\">\\n\\t<span style=\\\"color:#FF9900;\\\">前往凯里苗侗风情园的凯里市集散中心集合，乘车前往</span><b><span style=\\\"color:#FF9900;\\\">下司古镇</span></b><span style=\\\"color:#FF9900;\\\">，下司有小上海之称，是清水江上的一颗明珠，中餐体验特色长桌宴。中餐后乘车前往贵阳，晚上观赏大型贵州少数民族歌舞表演—</span><b><span style=\\\"color:#FF9900;\\\">《</span></b><b><span style=\\\"color:#FF9900;\\\">多彩贵州风》</span></b><span style=\\\"color:#FF9900;\\\">（价值</span><span style=\\\"color:#FF9900;\\\">198</span><span style=\\\"color:#FF9900;\\\">元</span><span style=\\\"color:#FF9900;\\\">/</span><span style=\\\"color:#FF9900;\\\">人）。（表演</span><span style=\\\"color:#FF9900;\\\">1.5H</span><span style=\\\"color:#FF9900;\\\">）：多彩贵州风是集多民族的风情为一体，囊括了汉族，苗族，布依族，侗族，彝族，仡佬族，水族……等众多民族的优秀代表性节目，其中有获得国家级奖项的艺术精品，有来自田间地头的原生态的民间艺术瑰宝，有从远古一直流传到今天的民族习俗，有神秘莫测、令人震撼的民间绝技……，原滋原味的贵州特色民族文化给你展示一个朴素、华丽、原始、现代的多民族大省所具有的深厚的文化底蕴和无限精彩的民族风情，这将给您的旅途劳顿送去一份轻松的享受！贵阳小吃美食众多，可自行前往鸿通城二七路小吃街，或者青云路。</span> \\n</p>\\n<p class=\\\"MsoNormal\\\" style=\\\"text-indent:10.5pt;\\\">\\n\\t<span style=\\\"color:#FF9900;\\\"><img src=\\\"http://static.example/upload/image/201711/f351a2e2-9f2f-455e-8d26-9d9bf1dcfb11.png\\\" alt=\\\"\\\" /><br />\\n</span> \\n</p>",
                "text/html", "UTF-8", null);
		return view;
	}
	/**
	 * Inserts " width=100% " directly after every "<img" in the input. For "<img src=a>", the
	 * insertion at index 4 produces "<img width=100%  src=a>". The next search starts 15
	 * characters past the previous match, which lies inside the 16 characters that the tag start
	 * and the 12 inserted characters now occupy. A null input returns an empty string.
	 */
	private String AnalyzeContent(String Content){
		
		String res;
		if(Content==null)
			res="";
		else{
			StringBuffer strb1=new StringBuffer(Content);
			
			int stposition=Content.indexOf("<img");
			while(stposition!=-1){
				if(stposition!=-1)
				strb1.insert(stposition+4, " width=100% ");
	
				stposition=strb1.indexOf("<img",stposition+15);
					
			}
				
			res=strb1.toString();
			Log.e("Test", "Tag="+Tag+",res="+res);
		}
		return res;
	}

}
