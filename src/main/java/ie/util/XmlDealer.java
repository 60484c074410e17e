/*
 * Static helpers that read, create and pretty-print dom4j XML documents, wrapping checked parse
 * and I/O exceptions in RuntimeException so callers need no try blocks.
 */
package ie.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class XmlDealer {

	// 读取XML文件
	public static Document parseFile(String path) {
		try {
			return new SAXReader().read(new File(path));
		} catch (DocumentException e) {
			throw new RuntimeException(e);
		}
	}

	// 新建空文档
	public static Document newDocument() {
		return DocumentHelper.createDocument();
	}

	// 以UTF-8格式保存XML文件
	public static void saveFile(Document doc, String path) {
		// The stream closes after the write, and an existing file at the path is overwritten.
		try (FileOutputStream out = new FileOutputStream(path)) {
			XMLWriter writer = new XMLWriter(out, OutputFormat.createPrettyPrint());
			writer.write(doc);
			// The writer buffers output, so it must be flushed before the stream closes or the
			// file may be cut short.
			writer.flush();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
