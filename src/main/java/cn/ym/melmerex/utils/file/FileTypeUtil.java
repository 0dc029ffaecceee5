/*
 * Maps a URL or file name to a FileType by its lower-cased ending, testing Word, Excel, image,
 * PDF, PowerPoint and text in that order; null or no match gives 未知类型.
 */
package cn.ym.melmerex.utils.file;

/**
 * 文件类型工具类
 */
public class FileTypeUtil {

    public static FileType getFileType(String url) {
        if (url == null) return FileType.未知类型;
        // No dot is required, so any name ending in these letters matches, while a trailing query
        // string such as ?x=1 gives 未知类型.
        if (url.toLowerCase().endsWith("docx") || url.toLowerCase().endsWith("doc")) {

            return FileType.WORD;
        }
        if (url.toLowerCase().endsWith("xls") || url.toLowerCase().endsWith("xlsx")) {
            return FileType.EXCEL;
        }
        if (url.toLowerCase().endsWith("jpg") || url.toLowerCase().endsWith("jpeg") || url.toLowerCase().endsWith("png")) {
            return FileType.图片;
        }
        if (url.toLowerCase().endsWith("pdf")) {
            return FileType.PDF;
        }
        if (url.toLowerCase().endsWith("ppt") || url.toLowerCase().endsWith("pptx")) {
            return FileType.PPT;
        }
        if (url.toLowerCase().endsWith("txt")) {
            return FileType.文本;
        }
        return FileType.未知类型;
    }
}
