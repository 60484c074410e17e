/*
 * Tests the command-line scorer by writing a contestant result file to a temporary folder, running
 * Evaluate.main with flags, and comparing everything it printed line by line. evaluate builds the
 * file and the argument list, then run captures standard output. The expected figures follow from
 * precision = correct/predict, recall = correct/answer and F = 2PR/(P+R).
 */
package ie.caltevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EvaluateTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	// 写出参赛结果文件，运行评测
	private String evaluate(String result, String option) throws Exception {
		File file = tmp.newFile("result.xml");
		// The wrapping weibos element gives the fragments a single root so they parse as one
		// document, and UTF-8 keeps the Chinese names intact.
		Files.write(file.toPath(), ("<weibos>" + result + "</weibos>").getBytes(StandardCharsets.UTF_8));
		// The option may hold several flags separated by spaces, so "-2 -e" becomes the arguments
		// -2, -e, -f and the file path.
		return run((option + " -f " + file.getPath()).split(" "));
	}

	// 运行评测，返回打印的内容
	private static String run(String... args) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Evaluate.main(args);
		} finally {
			// Restoring in finally keeps later tests printing to the real console even if main
			// throws.
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	private static String lines(String... lines) {
		// The platform separator and trailing newline match what println emits after each line.
		return String.join(System.lineSeparator(), lines) + System.lineSeparator();
	}

	// 精确匹配、两个方向的模糊匹配（互相包含）、来源错误、答案中没有的转发者、漏掉的转发者、漏交的第3条微博
	@Test
	public void task1() throws Exception {
		String result = "<weibo id=\"1\"><employee name=\"张三\" from=\"人民日报评论\"/>"
				+ "<employee name=\"李四\" from=\"张三\"/>"
				+ "<employee name=\"张三丰\" from=\"人民日报\"/></weibo>"
				+ "<weibo id=\"2\"><employee name=\"王五\" from=\"新浪科技\"/>"
				+ "<employee name=\"孙七\" from=\"王五\"/></weibo>";
		// Exact gives 1/5 = 0.2 and 1/6, so F = 0.1818. Fuzzy counts 3 matches, giving 3/5 = 0.6
		// and 3/6 = 0.5, so F = 0.5454.
		assertEquals(lines("answer: 6", "predict: 5", "correct: 1",
				"exact precision: 0.2", "exact recall: 0.16666666666666666",
				"exact F-value: 0.18181818181818182", "fuzzy: 3",
				"fuzzy precision: 0.6", "fuzzy recall: 0.5",
				"fuzzy F-value: 0.5454545454545454"), evaluate(result, "-1"));
	}

	// 第4条微博漏交，仍计入答案数和总数
	private static final String task2Result = "<weibo id=\"1\" polarity=\"1\"/>"
			+ "<weibo id=\"2\" polarity=\"1\"/><weibo id=\"3\" polarity=\"0\"/>";

	@Test
	public void task2Chinese() throws Exception {
		// Task2 runs first to write the Chinese answer file that the scorer compares against.
		ie.telrivel.Task2.main(new String[0]);
		// Positive: 1 correct of 2 predicted and 2 answers gives 0.5 each. Negative: 1 of 1
		// predicted and 1 of 2 answers gives an F of 0.6667. Two right out of four gives 0.5.
		assertEquals(lines("positive answer: 2", "positive predict: 2",
				"positive correct: 1", "positive precision: 0.5",
				"positive recall: 0.5", "positive F-value: 0.5",
				"negative answer: 2", "negative predict: 1",
				"negative correct: 1", "negative precision: 1.0",
				"negative recall: 0.5", "negative F-value: 0.6666666666666666",
				"total accurancy: 0.5"), evaluate(task2Result, "-2"));
	}

	// 第4条微博没有给出极性
	@Test
	public void task2English() throws Exception {
		// Negative recall 1/3 with precision 1.0 gives F = 2·(1/3)/(4/3) = 0.5.
		assertEquals(lines("positive answer: 1", "positive predict: 2",
				"positive correct: 1", "positive precision: 0.5",
				"positive recall: 1.0", "positive F-value: 0.6666666666666666",
				"negative answer: 3", "negative predict: 1",
				"negative correct: 1", "negative precision: 1.0",
				"negative recall: 0.3333333333333333", "negative F-value: 0.5",
				"total accurancy: 0.5"), evaluate(task2Result + "<weibo id=\"4\"/>", "-2 -e"));
	}

	// 缺少 -f 时只打印用法
	@Test
	public void usageWithoutFile() throws Exception {
		String out = run("-1");
		assertTrue(out.startsWith("usage: May Options"));
		assertFalse(out.contains("answer:"));
	}
}
