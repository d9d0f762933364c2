/*
 * Displays one long formatted document, chosen by the "activity_type" intent extra. "privacy"
 * fills the title and body with a privacy policy and "terms" with terms of use, each parsed from
 * inline HTML by Html.fromHtml. onCreate inflates the layout, checks that the return image, title
 * and body views exist, and sets the LinearLayout root as content. It then picks the text and
 * gives the return image a BackClickListener. A missing view aborts with a NullPointerException
 * that names it.
 */
package com.solradex.germvpn.activitymodule.menu;

import listener.BackClickListener;
import app.model.ViewFinder;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermBaseActivity;

/**
 * Its onCreate calls super.onCreate first, so GermBaseActivity's setup runs before any view is
 * inflated here.
 */
public class GermTextActivity extends GermBaseActivity {
    /**
     * This is passed as the flags argument of Html.fromHtml. FROM_HTML_MODE_LEGACY separates block
     * elements such as <p> and <h2> with blank lines. The two-argument fromHtml needs API 24 or
     * higher.
     */
    public static final int defaultType;

    static {
        // The static block runs once when the class is initialized; both fromHtml calls below pass
        // this value.
        defaultType = Html.FROM_HTML_MODE_LEGACY;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The code given to BackClickListener at the end. It is declared before super.onCreate but
        // used only after all three views are found.
        final int i = 5;
        super.onCreate(bundle);
        // Inflated with no parent, so the three views can be checked before the root becomes the
        // content view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_germ_text, null, false);
        // viewId always holds the id that was looked up last, so the exception names the first view
        // that was not found. The return image, title and body are checked in that order.
        int viewId = R.id.germ_text_return;
        // The result is cast before the null check, so a view of another type throws
        // ClassCastException instead of the NullPointerException below.
        ImageView returnImage = (ImageView) ViewFinder.findView(rootView, viewId);
        if (returnImage != null) {
            viewId = R.id.germ_text_title;
            TextView titleText = (TextView) ViewFinder.findView(rootView, viewId);
            if (titleText != null) {
                viewId = R.id.germ_textview;
                TextView bodyText = (TextView) ViewFinder.findView(rootView, viewId);
                if (bodyText != null) {
                    // This cast requires the root to be a LinearLayout. Content is set before the
                    // extra is read, so even the early return below leaves the layout on screen.
                    setContentView((LinearLayout) rootView);
                    // getStringExtra returns null when the extra is absent or is not a String.
                    String activityType = getIntent().getStringExtra("activity_type");
                    // On null, onCreate returns with the title and body as the layout defines
                    // them, and the return image gets no listener.
                    if (activityType == null) {
                        return;
                    }
                    // Matching is exact and case-sensitive. Any other non-null value leaves the
                    // layout's text in place but still gets the return image listener below.
                    if (activityType.equals("privacy")) {
                        titleText.setText("Privacy policy");
                        // After the h1 title and three opening paragraphs come nine h2 sections:
                        // consent, information collected, how it is used (a seven-item list), log
                        // files, advertising partners, third-party policies, CCPA rights, GDPR
                        // rights and children's information. fromHtml treats the embedded \n
                        // characters as plain whitespace, so line spacing comes only from the
                        // tags. It matches tag names without regard to case, so the <P> openings
                        // pair with </p>, and it turns the anchor into a link span in the body
                        // text.
                        bodyText.setText(Html.fromHtml("<h1>Privacy Policy for GermVPN</h1>\n\n<p>At GermVPN, accessible from https://vpnapp.example/, one of our main priorities is the privacy of our visitors. This Privacy Policy document contains types of information that is collected and recorded by GermVPN and how we use it.</p>\n\n<p>If you have additional questions or require more information about our Privacy Policy, do not hesitate to contact us.</p>\n\n<p>This Privacy Policy applies only to our online activities and is valid for visitors to our website with regards to the information that they shared and/or collect in GermVPN. This policy is not applicable to any information collected offline or via channels other than this website. Our Privacy Policy was created with the help of the <a href=\"https://www.privacypolicygenerator.info/\">Free Privacy Policy Generator</a>.</p>\n\n<h2>Consent</h2>\n\n<p>By using our website, you hereby consent to our Privacy Policy and agree to its terms.</p>\n\n<h2>Information we collect</h2>\n\n<p>The personal information that you are asked to provide, and the reasons why you are asked to provide it, will be made clear to you at the point we ask you to provide your personal information.</p>\n<p>If you contact us directly, we may receive additional information about you such as your name, email address, phone number, the contents of the message and/or attachments you may send us, and any other information you may choose to provide.</p>\n<p>When you register for an Account, we may ask for your contact information, including items such as name, company name, address, email address, and telephone number.</p>\n\n<h2>How we use your information</h2>\n\n<p>We use the information we collect in various ways, including to:</p>\n\n<ul>\n<li>Provide, operate, and maintain our website</li>\n<li>Improve, personalize, and expand our website</li>\n<li>Understand and analyze how you use our website</li>\n<li>Develop new products, services, features, and functionality</li>\n<li>Communicate with you, either directly or through one of our partners, including for customer service, to provide you with updates and other information relating to the website, and for marketing and promotional purposes</li>\n<li>Send you emails</li>\n<li>Find and prevent fraud</li>\n</ul>\n\n<h2>Log Files</h2>\n\n<p>GermVPN follows a standard procedure of using log files. These files log visitors when they visit websites. All hosting companies do this and a part of hosting services' analytics. The information collected by log files include internet protocol (IP) addresses, browser type, Internet Service Provider (ISP), date and time stamp, referring/exit pages, and possibly the number of clicks. These are not linked to any information that is personally identifiable. The purpose of the information is for analyzing trends, administering the site, tracking users' movement on the website, and gathering demographic information.</p>\n\n\n\n\n<h2>Advertising Partners Privacy Policies</h2>\n\n<P>You may consult this list to find the Privacy Policy for each of the advertising partners of GermVPN.</p>\n\n<p>Third-party ad servers or ad networks uses technologies like cookies, JavaScript, or Web Beacons that are used in their respective advertisements and links that appear on GermVPN, which are sent directly to users' browser. They automatically receive your IP address when this occurs. These technologies are used to measure the effectiveness of their advertising campaigns and/or to personalize the advertising content that you see on websites that you visit.</p>\n\n<p>Note that GermVPN has no access to or control over these cookies that are used by third-party advertisers.</p>\n\n<h2>Third Party Privacy Policies</h2>\n\n<p>GermVPN's Privacy Policy does not apply to other advertisers or websites. Thus, we are advising you to consult the respective Privacy Policies of these third-party ad servers for more detailed information. It may include their practices and instructions about how to opt-out of certain options. </p>\n\n<p>You can choose to disable cookies through your individual browser options. To know more detailed information about cookie management with specific web browsers, it can be found at the browsers' respective websites.</p>\n\n<h2>CCPA Privacy Rights (Do Not Sell My Personal Information)</h2>\n\n<p>Under the CCPA, among other rights, California consumers have the right to:</p>\n<p>Request that a business that collects a consumer's personal data disclose the categories and specific pieces of personal data that a business has collected about consumers.</p>\n<p>Request that a business delete any personal data about the consumer that a business has collected.</p>\n<p>Request that a business that sells a consumer's personal data, not sell the consumer's personal data.</p>\n<p>If you make a request, we have one month to respond to you. If you would like to exercise any of these rights, please contact us.</p>\n\n<h2>GDPR Data Protection Rights</h2>\n\n<p>We would like to make sure you are fully aware of all of your data protection rights. Every user is entitled to the following:</p>\n<p>The right to access – You have the right to request copies of your personal data. We may charge you a small fee for this service.</p>\n<p>The right to rectification – You have the right to request that we correct any information you believe is inaccurate. You also have the right to request that we complete the information you believe is incomplete.</p>\n<p>The right to erasure – You have the right to request that we erase your personal data, under certain conditions.</p>\n<p>The right to restrict processing – You have the right to request that we restrict the processing of your personal data, under certain conditions.</p>\n<p>The right to object to processing – You have the right to object to our processing of your personal data, under certain conditions.</p>\n<p>The right to data portability – You have the right to request that we transfer the data that we have collected to another organization, or directly to you, under certain conditions.</p>\n<p>If you make a request, we have one month to respond to you. If you would like to exercise any of these rights, please contact us.</p>\n\n<h2>Children's Information</h2>\n\n<p>Another part of our priority is adding protection for children while using the internet. We encourage parents and guardians to observe, participate in, and/or monitor and guide their online activity.</p>\n\n<p>GermVPN does not knowingly collect any Personal Identifiable Information from children under the age of 13. If you think that your child provided this kind of information on our website, we strongly encourage you to contact us immediately and we will do our best efforts to promptly remove such information from our records.</p>", defaultType));
                    } else if (activityType.equals("terms")) {
                        // The title is set as the literal "Term of user".
                        titleText.setText("Term of user");
                        // An h1 heading and four intro paragraphs come first. Five numbered h2
                        // sections follow: the service, a reference to the privacy policy,
                        // prohibited uses (a seven-item list), disclaimers (a two-item list) and
                        // governing law. The text mixes curly quotes, apostrophes and dashes with
                        // straight ones. These are kept as written, so the source file must be
                        // read with an encoding that holds them. As above, the \n characters only
                        // add whitespace.
                        bodyText.setText(Html.fromHtml("<h1>Term of User</h1>\n\n<p>Welcome to 'Germ VPN'. Please read the following document carefully as it outlines the terms of user.</p>\n\n<p>You (Users) may not use the Service if you disagree with any part of the Terms, accordingly, please read them carefully and make sure nothing missed.</p>\n\n<p>By visiting, installing or using the Service, you understand and consent to be legally bound by the Terms. By agreeing to the Terms, you are also agreeing to be bound by our Privacy Policy.</p>\n\n<p>We may amend the Terms from time to time, continued visiting, installing or using the Service after each amendment in effect means that you understand and consent to the revised Terms.</p>\n\n<h2>1.The Service</h2>\n\n<p>We provide the Service by establishing a secure Virtual Private Network (“VPN”) connection when connecting to the Internet. The Service’s VPN utilizes a proxy Internet Protocol (“IP”) address (a “Proxy IP Address”).</p>\n<p>The Service is provided on an 'AS IS', and “AS AVAILABLE” basis, we disclaim all warranties of any kind, whether express or implied. We make no warranty that the Service will meet your requirements, or that the Service will be uninterrupted, timely, secure, or error-free. We make no guarantee as to the results to be obtained from the use of the Service. You understand and consent that your access to or use of the Service is at your sole discretion and risk. You agree neither to hold Germ VPN responsible nor to seek indemnification for any damages that may arise as a result of the loss of use, data, or profits connected to the performance of the Service or failure in such performance.</p>\n\n<h2>2.Germ VPN Privacy Policy</h2>\n\n<p>Your privacy is important to us. Germ Privacy Policy is hereby incorporated into this Agreement by reference. Please read this Privacy Policy carefully for information relating to collection, use, and disclosure of your personal information.</p>\n\n<h2>3.Prohibited Uses</h2>\n\n<p>Your access to and use of the Service is subject to the Terms and all applicable laws. You may use the Service only in lawful and reasonable ways. You guarantee to not misuse, abuse, or fraudulently use of the Service by:</p>\n\n<ul>\n<li>infringement or misappropriation of any intellectual property rights;</li>\n<li>spamming, or other offensive or harassing conduct;</li>\n<li>publishing or sharing materials that advocate bigotry, religious, racial or ethnic hatred;</li>\n<li>defamation, libel, slander, obscenity, pornography, or violation of the rights of privacy of publicity;</li>\n<li>illegal or unauthorized access to other computers or networks;</li>\n<li>reproduction or distribution of Internet viruses, worms or other destructive activities;</li>\n<li>violations of the Terms, all applicable laws, or others' rights and freedom.</li>\n</ul>\n\n<h2>4.Disclaimers, No Warranties</h2>\n\n<p>The following provisions of this section apply to the fullest extent permitted by law:</p>\n\n<ul>\n<li>No Warranties. Germ VPN and the Germ VPN entities disclaim all warranties, statutory, express or implied, including, but not limited to, implied warranties of merchantability, fitness for a particular purpose, and non-infringement of proprietary rights. No information, whether oral or written, obtained by you from Germ VPN or through the service will create any warranty not expressly stated herein. You expressly acknowledge that as used in this section the term Germ VPN includes the Germ VPN entities.</li>\n<li>“As is” and “As available” and “With All Faults”. You expressly agree that use of the service and the Germ VPN software is at your sole risk. The service, the Germ VPN software and any data, information, third-party Germ VPN software, services, or applications made available in conjunction with or through the service are provided on an “as is” and “as available”, “with all faults” basis and with no assurances that the Germ VPN software or the service will withstand attempts to evade security mechanisms or that there will be no cracks, bugs, disablements or other circumvention. Germ VPN and the Germ VPN entities do not warrant that the service will be uninterrupted or free of errors, viruses or other harmful components and do not warrant that any of the foregoing will be corrected. You understand and agree that you use, access, download the Germ VPN software and otherwise obtain or transmit materials, data, or other content while using the service at your own discretion and risk.</li>\n</ul>\n\n<h2>5.Governing Law</h2>\n\n<P>Claims arising from the Terms or the Service shall be construed and controlled by the law of Hong Kong, without regard to conflict of law provisions.</p>\n\n<p>If there are any questions regarding this privacy policy you may contact us using the information below.</p>\n<p>support@https://vpnapp.example/</p>\n", defaultType));
                    }
                    // Reached for "privacy", "terms" and any other non-null type. The listener
                    // gets this activity and the code i.
                    returnImage.setOnClickListener(new BackClickListener(this, i));
                    return;
                }
            }
        }
        // getResourceName gives the package:type/name form of the failing id. Throwing out of
        // onCreate means the activity fails to start.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
