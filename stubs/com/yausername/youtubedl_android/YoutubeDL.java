// Stand-in for the youtube-dl library: no binary to update; video info is read from the page's own video/source/og:video links.
package com.yausername.youtubedl_android;

import android.content.Context;

import com.yausername.youtubedl_android.mapper.VideoFormat;
import com.yausername.youtubedl_android.mapper.VideoInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeDL {
    public enum UpdateStatus { DONE, ALREADY_UP_TO_DATE }

    private static final YoutubeDL INSTANCE = new YoutubeDL();
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)<", Pattern.CASE_INSENSITIVE);
    private static final Pattern LINK = Pattern.compile(
            "<(?:video|source)\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)|<meta\\b[^>]*?og:video[^>]*?\\bcontent\\s*=\\s*[\"']([^\"']+)",
            Pattern.CASE_INSENSITIVE);

    public static YoutubeDL getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing; the library unpacks its Python and youtube-dl here.
     */
    public void init(Context context) throws YoutubeDLException {
    }

    /**
     * Always reports up to date, where the library checks for and downloads a newer release.
     */
    public UpdateStatus updateYoutubeDL(Context context) {
        return UpdateStatus.ALREADY_UP_TO_DATE;
    }

    /**
     * Scrapes video, source and og:video links from the page HTML instead of running youtube-dl.
     */
    public VideoInfo getInfo(String url) throws YoutubeDLException {
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException | RuntimeException e) {
            throw new YoutubeDLException(e);
        }
        Set<String> links = new LinkedHashSet<>();
        Matcher m = LINK.matcher(html);
        while (m.find()) {
            String link = m.group(1) != null ? m.group(1) : m.group(2);
            links.add(URI.create(url).resolve(link.replace("&amp;", "&")).toString());
        }
        if (links.isEmpty()) {
            throw new YoutubeDLException("No video found on " + url);
        }
        VideoInfo info = new VideoInfo();
        Matcher title = TITLE.matcher(html);
        info.title = title.find() ? title.group(1).trim() : url;
        for (String link : links) {
            VideoFormat format = new VideoFormat();
            format.url = link;
            String path = URI.create(link).getPath();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            format.ext = dot < 0 ? "mp4" : path.substring(dot + 1);
            info.formats.add(format);
        }
        return info;
    }
}
