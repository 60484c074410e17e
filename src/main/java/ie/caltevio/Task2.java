/*
 * Scores a task 2 polarity submission against the Chinese or English answer file. It looks up each
 * submitted weibo's answer by id. Index 1 of each count array means polarity "1", and index 0
 * means any other value. It then prints per-class precision, recall and F-value, plus accuracy
 * over every answer weibo.
 */
package ie.caltevio;

import ie.util.XmlDealer;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

public class Task2 {

	// 答案和系统结果输出路径
	private static final String answer_cn = "data/task2_output_cn.xml";
	private static final String answer_en = "data/task2_output_en.xml";

	// 根据语言参数计算评测结果
	public static void evaluate(String input, boolean isEnglish) {
		// 根据语言参数设置答案路径
		String answer = isEnglish ? answer_en : answer_cn;

		// 微博处理
		int[] sys = new int[2];
		// inp counts submitted labels per class, and cor counts those matching the answer.
		int[] inp = new int[2];
		int[] cor = new int[2];

		// 输入数据
		Document idom = XmlDealer.parseFile(input);
		// 系统输出
		Document adom = XmlDealer.parseFile(answer);
		int total = adom.selectNodes("//weibo").size(); // 需处理的微博总数
		// 答案中各极性的微博数，漏交的微博也计入
		sys[1] = adom.selectNodes("//weibo[@polarity='1']").size();
		// Every non-"1" polarity is counted as negative. For example, with 100 weibos and 40
		// positive, sys[0] is 60.
		sys[0] = total - sys[1];

		List<Element> weibos = idom.selectNodes("//weibo");
		for (Element weibo : weibos) {
			// 标准结果
			Element tmp = (Element) adom.selectSingleNode("//weibo[@id='"
					+ weibo.attributeValue("id") + "']");
			String ip = weibo.attributeValue("polarity");
			String ap = tmp.attributeValue("polarity");

			if (ap.equals("1")) {
				// A submitted weibo without a polarity attribute counts toward neither predictions
				// nor correct answers.
				if (ip != null) {
					if (ip.equals("1")) {
						inp[1]++;
						cor[1]++;
					} else {
						inp[0]++;
					}
				}
			} else {
				if (ip != null) {
					if (ip.equals("1")) {
						inp[1]++;
					} else {
						inp[0]++;
						cor[0]++;
					}
				}
			}
		}
		// 输出评测结果
		System.out.println("positive answer: " + sys[1]);
		System.out.println("positive predict: " + inp[1]);
		System.out.println("positive correct: " + cor[1]);
		// An empty class in the submission gives 0/0, which prints NaN.
		System.out.println("positive precision: " + (cor[1] * 1.0d / inp[1]));
		System.out.println("positive recall: " + (cor[1] * 1.0d / sys[1]));
		System.out.println("positive F-value: "
				+ 2 * (cor[1] * 1.0d / (inp[1] + sys[1])));

		System.out.println("negative answer: " + sys[0]);
		System.out.println("negative predict: " + inp[0]);
		System.out.println("negative correct: " + cor[0]);
		System.out.println("negative precision: " + (cor[0] * 1.0d / inp[0]));
		System.out.println("negative recall: " + (cor[0] * 1.0d / sys[0]));
		System.out.println("negative F-value: "
				+ 2 * (cor[0] * 1.0d / (inp[0] + sys[0])));
		// The divisor is all answer weibos, so unsubmitted or unlabelled weibos lower accuracy.
		System.out.println("total accurancy: "
				+ ((cor[0] + cor[1]) * 1.0d / total));
	}
}
