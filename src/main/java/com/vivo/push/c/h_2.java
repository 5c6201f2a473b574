/*
 * Handles a tag-and-alias result message by splitting its succeeded and failed target lists into
 * tags and aliases by prefix, then reporting each group separately. For each group that has any
 * entry, the succeeded names go to e_2.a(), and a result code is recorded against the message's
 * g() value. A runnable carrying the code, both lists and the request id is then handed to m.b: i
 * for tags, j for aliases. A message with only tags or only aliases reports just that group.
 */
package com.vivo.push.c;

import com.vivo.push.b.t;
import com.vivo.push.e_2;
import com.vivo.push.m;
import com.vivo.push.o;

import java.util.ArrayList;
import java.util.List;

final class h_2 extends y {
    h_2(o pushMessage) {
        super(pushMessage);
    }

    @Override
    protected final void a(o pushMessage) {
        t tagAliasMessage = (t) pushMessage;
        List successTargets = tagAliasMessage.d();
        List<String> failedTargets = tagAliasMessage.e();
        List<String> successTags = new ArrayList<>();
        List<String> successAliases = new ArrayList<>();
        List failedTags = new ArrayList<>();
        List failedAliases = new ArrayList<>();
        int code = tagAliasMessage.h();
        String requestId = tagAliasMessage.g();
        // Entries are prefixed with "ali/" for aliases or "tag/" for tags
        if (successTargets != null) {
            for (String target : (List<String>) successTargets) {
                if (target.startsWith("ali/")) {
                    successAliases.add(target.replace("ali/", ""));
                } else if (target.startsWith("tag/")) {
                    successTags.add(target.replace("tag/", ""));
                }
            }
        }
        if (failedTargets != null) {
            for (String target : failedTargets) {
                if (target.startsWith("ali/")) {
                    failedAliases.add(target.replace("ali/", ""));
                } else if (target.startsWith("tag/")) {
                    failedTags.add(target.replace("tag/", ""));
                }
            }
        }
        if (successTags.size() > 0 || failedTags.size() > 0) {
            if (successTags.size() > 0) {
                e_2.a().b(successTags);
            }
            // When any tag failed, the recorded code is 10000 whatever the message's own code is,
            // while the alias branch below always records the message code.
            e_2.a().a(tagAliasMessage.g(), failedTags.size() > 0 ? 10000 : code);
            m.b(new i(this, code, successTags, failedTags, requestId));
        }
        if (successAliases.size() > 0 || failedAliases.size() > 0) {
            if (successAliases.size() > 0) {
                e_2.a().c(successAliases);
            }
            e_2.a().a(tagAliasMessage.g(), code);
            m.b(new j(this, code, successAliases, failedAliases, requestId));
        }
    }
}
