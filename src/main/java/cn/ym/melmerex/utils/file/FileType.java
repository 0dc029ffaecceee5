package cn.ym.melmerex.utils.file;

/**
 * 文件类型
 */
public enum FileType {
    WORD,
    EXCEL,
    PPT,
    PDF,
    图片,
    文本,
    未知类型
}
